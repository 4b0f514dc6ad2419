/*
 * A level-select button that shows one of two animations depending on whether the level is open
 * and only fires its callback when it is. Drawing position and hit box are independent, so setXYWH
 * must be called for touches to register.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.struct.AbsUi;
import com.util.P;
import com.util.T;

public class LevelHomeButton extends AbsUi {
	String focusaction,normalaction;
	/**
	 * Chooses the drawn action on every draw and gates the click callback.
	 */
	boolean isopen = false;
	public LevelHomeButton(Context con,String saname,String action1,String action2,String butname,boolean isopen) {
		super(con,saname,action1,butname);
		focusaction = action1;
		normalaction = action2;
		this.isopen = isopen;
	}
	@Override
	public void drawUi(Canvas c, Paint p,int x,int y) {
		// The action is reset on every draw, so isopen alone decides which animation plays; any
		// exception while drawing is logged and the frame is skipped.
		try {
			if (isopen){
				this.setAction(focusaction);
			}else{
				this.setAction(normalaction);
				
			}
			super.draw(this.getAction(), c, p, x, y);
			nextFrame();
		} catch (Exception e) {
			e.printStackTrace();
			P.debug("EsX:"+focusaction+"--"+normalaction);
		}
	}
	/**
	 * Hit box used instead of the inherited bounds; it stays all zero until setXYWH is called.
	 */
	int hitX,hitY,hitW,hitH;
	public void setXYWH(int x,int y,int w,int h){
		hitX = x;
		hitY = y;
		hitW = w;
		hitH = h;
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
			// On a locked level the release returns false, even though the press over it returned
			// true.
			if (this.collideWith(ux, uy, 2,2) && butcallback != null && isopen) {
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
