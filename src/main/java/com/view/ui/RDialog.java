/*
 * Builds a native Android dialog from the shop layout, fills its list through ShopDialogAdapter
 * with the given DialogData, shows it and returns it so the caller can dismiss it.
 */
package com.view.ui;

import android.widget.ListView;

import com.aimery.gdgame.chicken.R;
import com.data.DialogData;
import com.main.MainCanvas;

public class RDialog  {
	public static android.app.Dialog showShopDialog(MainCanvas main,DialogData dd) {
		android.app.Dialog dia = new android.app.Dialog(main.main);
		dia.setContentView(R.layout.shopdialog);
		ListView listview = dia.findViewById(R.id.dialoglist1);
		ShopDialogAdapter adapter = new ShopDialogAdapter(main,dd);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The string concatenation turns a null title into the text "null" instead of passing
		// null.
		dia.setTitle(""+dd.xtitle);
		dia.show();
		return dia;
	}
	
}
