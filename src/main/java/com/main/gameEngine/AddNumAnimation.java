/*
 * Renders a short score-style text such as "+10" once into an offscreen bitmap, then draws that
 * bitmap each frame so it drifts upward and fades out. The constructor measures the text, sizes
 * the bitmap and paints outlined text into it. draw() only moves and fades the cached image, and
 * it starts calling the callback once the alpha drops below 70.
 */
package com.main.gameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.struct.AbsAnimation;
import com.struct.XCallBack;

public class AddNumAnimation extends AbsAnimation{
	String content="+10";
	int alp=250;
	int ty=0;
	Paint paint=new Paint();
	int lcolor=Color.RED;
	Bitmap txt;
	public AddNumAnimation(String str,int pos,int co) {
		this.lcolor=co;
		content=str;
		Paint pen = new Paint();
		pen.setAntiAlias(true);
		Rect rect = new Rect();
		pen.setTextSize(34);
		pen.getTextBounds(content, 0, content.length(), rect);
		// The bitmap is twice the text bounds plus a small margin, and the baseline sits at twice
		// the bound height. For example, bounds of 40x24 give an 86x50 bitmap with the baseline at
		// y=48.
		txt = Bitmap.createBitmap(rect.width() * 2+6,rect.height() * 2+2, Bitmap.Config.ARGB_4444);
		this.sw = rect.width() * 2+6;
		this.sh = rect.height() * 2+2;
		Canvas canvas = new Canvas();
		canvas.setBitmap(txt);
		pen.setColor(Color.YELLOW);
		draw3dtxt(canvas, pen, 0, rect.height()*2);
	}
	public AddNumAnimation(String str,int pos,XCallBack callback) {
		content=str;
		Paint pen = new Paint();
		pen.setAntiAlias(true);
		Rect rect = new Rect();
		pen.setTextSize(34);
		pen.getTextBounds(content, 0, content.length(), rect);
		txt = Bitmap.createBitmap(rect.width() * 2+6,rect.height() * 2+6, Bitmap.Config.ARGB_4444);
		this.sw = rect.width() * 2+6;
		this.sh = rect.height() * 2+6;
		Canvas canvas = new Canvas();
		canvas.setBitmap(txt);
		pen.setColor(Color.YELLOW);
		draw3dtxt(canvas, pen, 0, rect.height()*2);

		this.callback=callback;	
	}
	@Override
	public void draw(Canvas canvas, Paint pen, int x, int y) {
		// Alpha starts at 250 and loses 2 per call, so the 91st call sets 68, the first value
		// below 70.
		paint.setAlpha(alp-=2);
		canvas.drawBitmap(txt,x,y+ty,paint);
		ty--;
		// There is no one-shot flag, so the callback fires on every draw from that frame on, for
		// as long as this animation keeps being drawn.
		if(alp<70)
		{
			if (callback != null) {
				callback.CallBack();
			}
		}
	}

	/**
	 * Six black copies one pixel off, then the colored copy on top, give the text a dark outline.
	 */
	private void draw3dtxt(Canvas canvas, Paint paint, int x, int y) {
		paint.setColor(Color.BLACK);
		canvas.drawText(content, x - 1, y, paint);
		canvas.drawText(content, x, y - 1, paint);
		canvas.drawText(content, x - 1, y - 1, paint);
		canvas.drawText(content, x + 1, y, paint);
		canvas.drawText(content, x, y + 1, paint);
		canvas.drawText(content, x + 1, y + 1, paint);
		paint.setColor(lcolor);
		canvas.drawText(content, x, y, paint);
	}

}
