/*
 * Holds a normal and a pressed bitmap and draws whichever is current, optionally with a centered
 * number. The caller positions it through rect and switches images with pressdown and pressup.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.data.XRect;
import com.main.res.Res;
import com.util.G;

public class LevelButton {
	public Bitmap b1,b2;
	public XRect rect;
	/**
	 * The bitmap currently drawn; it starts as the normal image.
	 */
	public Bitmap tmp; 
	public int num;
	public boolean shownum=false;
	public LevelButton(Context con,int m1,int m2){
		b1 = Res.getInstance(con).getresBitmap(m1);
		b2 = Res.getInstance(con).getresBitmap(m2);
		rect = new XRect();
		tmp = b1;
	}
	public LevelButton(Context con,int m1,int m2, int num,boolean shownum){
		b1 = Res.getInstance(con).getresBitmap(m1);
		b2 = Res.getInstance(con).getresBitmap(m2);
		rect = new XRect();
		this.num = num;
		tmp = b1;
		this.shownum = shownum;
	}
	/**
	 * This constructor leaves num at 0 and shownum false.
	 */
	public LevelButton(Bitmap m1,Bitmap m2){
		rect = new XRect();
		b1 = m1;
		b2 = m2;
		tmp = b1;
	}
	/**
	 * Width and height come from the current bitmap, not from rect.
	 */
	public int w(){
		return tmp.getWidth();
	}
	public int h(){
		return tmp.getHeight();
	}
	public void pressdown(){
		tmp = b2;
	}
	public void pressup(){
		tmp = b1;
	}
	public void draw(Canvas c,Paint p){
		c.drawBitmap(tmp, rect.x, rect.y, p);
		if (shownum){
			p.setTextSize(20);
			Rect r = new Rect();
			p.getTextBounds(""+num, 0, (""+num).length(), r);
			// The number is centered inside rect, so rect.w and rect.h must be set; e.g. rect.w 60
			// and a text width 20 give an x offset of 20.
			G.draw3dtxt(""+num, c, p, 
					rect.x+(rect.w-r.width())/2, rect.y+ r.height()+(rect.h-r.height())/2, Color.BLACK, Color.WHITE);
		}
	}
}
