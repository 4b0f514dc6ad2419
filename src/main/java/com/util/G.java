/*
 * Drawing and dialog helpers: an outlined text draw and a one-button alert with the game's dialog
 * icon.
 */
package com.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.aimery.gdgame.chicken.R;

public class G {
	/** Text in the fill colour with a one-pixel outline around it. */
	public static void draw3dtxt(String txt, Canvas canvas, Paint paint, int x, int y, int outline, int fill) {
		// The outline goes at six offsets around the spot before the fill is drawn on top; the
		// paint is left set to the fill colour.
		paint.setColor(outline);
		canvas.drawText(txt, x - 1, y, paint);
		canvas.drawText(txt, x, y - 1, paint);
		canvas.drawText(txt, x - 1, y - 1, paint);
		canvas.drawText(txt, x + 1, y, paint);
		canvas.drawText(txt, x, y + 1, paint);
		canvas.drawText(txt, x + 1, y + 1, paint);
		paint.setColor(fill);
		canvas.drawText(txt, x, y, paint);
	}

	public static void showDia(Context con, String title, String text, String ok) {
		// The button has no listener, so pressing it only closes the dialog.
		new AlertDialog.Builder(con).setIcon(R.drawable.dialogicon).setTitle(title).setMessage(text)
				.setPositiveButton(ok, null).create().show();
	}
}
