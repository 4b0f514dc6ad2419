/*
 * Adapts the parallel arrays of a DialogData into shop list rows with image, title, description
 * and a button. Row button presses are forwarded to the DialogData callback with the row's title
 * and position.
 */
package com.view.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aimery.gdgame.chicken.R;
import com.data.DialogData;
import com.main.MainCanvas;
import com.util.P;

public class ShopDialogAdapter extends  BaseAdapter {
	View.OnClickListener click = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	};
	public MainCanvas maincanvas;
	public DialogData dd;
	public ShopDialogAdapter(MainCanvas maincanvas,DialogData ddd) {
		this.maincanvas = maincanvas;
		dd = ddd;
	}

	@Override
	public int getCount() {
		// The row count comes from title, so drableid, con and butname need at least as many
		// entries.
		return dd.title.length;
	}

	@Override
	public String getItem(int position) {
		return dd.title[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and every field, including the listener, is rebound below so
		// no stale data remains.
		if (convertView == null){
			convertView = maincanvas.main.mInflater.inflate(R.layout.shoplistitem, null);
		}
		ImageView iv = convertView.findViewById(R.id.imageView1);
		iv.setBackgroundResource(dd.drableid[position]);
		TextView title = convertView.findViewById(R.id.textView1);
		title.setText(dd.title[position]);
		TextView con= convertView.findViewById(R.id.textView2);
		con.setText(dd.con[position]);
		Button but = convertView.findViewById(R.id.button1);
		but.setText(dd.butname[position]);
		// A fresh listener per bind captures this row's position; the third callback argument is
		// always -1.
		but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				P.debug("---"+dd.title[position]+" "+dd.callback);
				if (dd.callback != null){
					// Skipped when no callback is set, so the press then does nothing beyond the
					// log.
					dd.callback.CallBack(dd.title[position], position, -1);
				}
			}
		});
		return convertView;
	}
}
