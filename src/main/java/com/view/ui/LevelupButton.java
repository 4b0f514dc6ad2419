/*
 * A button whose clickability is expressed through its current animation action: only the action
 * named ableclick fires the callback. The hit box is set separately from drawing through setXY,
 * setWH or setXYWH.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.struct.AbsUi;
import com.util.T;

public class LevelupButton extends AbsUi {
	/**
	 * Defaults that the constructor always overwrites.
	 */
	public String ableclick = "speed up";
	public String unableclick = "speed down";
	public LevelupButton(Context con, String saname,
			String ableclick, String unableclick, String butname, boolean isup) {
		// Starts in the unclickable action; this class never changes the action after
		// construction.
		super(con, saname, ""+unableclick, ""+butname);
		this.ableclick =ableclick;
		this.unableclick =unableclick;
	}
	@Override
	public void drawUi(Canvas c, Paint p,int x,int y) {
		try {
			super.draw(this.getAction(), c, p, x, y);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Hit box that replaces the inherited bounds in collideWith; zero until set.
	 */
	int hitW,hitH;
	public void setWH(int w,int h){
		hitW = w;
		hitH = h;
	}
	int hitX,hitY;
	public void setXY(int x,int y){
		hitX = x;
		hitY = y;
	}
	public void setXYWH(int x,int y,int w,int h){
		setXY(x,y);
		setWH(w,h);
	}
	@Override
	public boolean collideWith(int x, int y, int w, int h){
		return T.checkRectCollide(hitX, hitY, hitW, hitH, x, y, w, h);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int)event.getX();
			uy = (int)event.getY();
			if (this.collideWith(ux, uy, 2,2) && butcallback != null) {
				// In the unclickable state a tap is still consumed but triggers nothing.
				if (getAction().equals(ableclick))
					butcallback.CallBack(butname, this, null);
				b = true;
			}
		}else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int)event.getX();
			dy = (int)event.getY();
			if (this.collideWith(dx, dy, 2,2) && butcallback != null) {
				b = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mx = (int)event.getX();
			my = (int)event.getY();
			if (this.collideWith(mx, my, 2,2) && butcallback != null) {
				b = true;
			}
		}
		return b;
	}

}
