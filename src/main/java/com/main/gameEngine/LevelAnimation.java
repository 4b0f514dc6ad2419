/*
 * Shows a centred level title between two black curtain rectangles that slide apart. The text is
 * drawn once into a bitmap in the constructor. Each draw paints both curtains and the title, and
 * after 10 frames it opens them and fades them. The callback fires once the left curtain has moved
 * fully off screen.
 */
package com.main.gameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.struct.AbsAnimation;
import com.struct.XCallBack;
import com.util.Const;
import com.util.G;

public class LevelAnimation extends AbsAnimation {

	String content = "+10";
	int alp = 200;
	int scrw;
	Paint paint = new Paint();
	int txleft = 0;
	int txright = 0;
	int showcount = 0;
	XCallBack callback;
	Bitmap txt;

	public LevelAnimation(String str, XCallBack back) {
		callback = back;
		content = str;
		Paint pen = new Paint();
		pen.setAntiAlias(true);
		Rect rect = new Rect();
		pen.setTextSize(38);
		pen.getTextBounds(content, 0, content.length(), rect);
		txt = Bitmap.createBitmap(rect.width() + 4, rect.height() + 4, Bitmap.Config.ARGB_4444);
		this.sw = rect.width() + 4;
		this.sh = rect.height() + 4;
		Canvas canvas = new Canvas();
		canvas.setBitmap(txt);
		scrw = Const.SW / 2;
		G.draw3dtxt(content, canvas, pen, 0, rect.height(), 0xFF8ED7D0,
				Color.WHITE);
	}

	@Override
	public void draw(Canvas canvas, Paint pen, int x, int y) {
		pen.setColor(Color.BLACK);
		// The left curtain spans from 0 to the screen centre plus txleft (txleft is zero or
		// negative). The right curtain spans from the centre plus txright to the right edge.
		canvas.drawRect(new Rect(0, 0, scrw + txleft, Const.SH), paint);
		canvas.drawRect(new Rect(scrw + txright, 0, Const.SW, Const.SH), paint);
		canvas.drawBitmap(txt, (Const.SW - txt.getWidth()) / 2,
				(Const.SH - txt.getHeight()) / 2, paint);
		showcount++;
		// The first 10 frames hold still. After that, each frame opens the curtains by 14px per
		// side and lowers the alpha by 5, down to a floor of 50.
		if (showcount > 10) {
			if (alp > 50) {
				alp -= 5;
			}
			paint.setAlpha(alp);
			txleft -= 14;
			txright += 14;
		}
		// With SW=800, txleft must fall below -400, which takes 29 opening frames (-406), at
		// showcount 39. The callback then repeats on every later frame.
		if (txleft < -Const.SW / 2) {
			if (callback != null) {
				callback.CallBack();
			}
		}

	}

}
