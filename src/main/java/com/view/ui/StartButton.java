/*
 * A two-state toggle button that flips between its speed up and speed down actions on each tap and
 * reports the new state.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.struct.AbsUi;

public class StartButton extends AbsUi{
	public static final String adown = "speed down";
	public static final String aup = "speed up";
	public StartButton(Context con, String saname) {
		// Starts in the speed up action.
		super(con, saname, aup,"StartButton");
	}
	@Override
	public void drawUi(Canvas c, Paint p,int x,int y) {
		super.draw(this.getAction(), c, p, x, y);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int)event.getX();
			uy = (int)event.getY();
			if (this.collideWith(ux, uy, 2,2) && butcallback != null) {
				// The toggle happens before the callback, so the callback receives the state just
				// switched to.
				if (getAction().equals(adown))
					this.setAction(aup);
				else
					this.setAction(adown);
				butcallback.CallBack(butname, this.getAction(), null);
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
