/*
 * A fixed menu button built from the "menu" action of the map sprite that reports releases inside
 * its bounds to the callback.
 */
package com.view.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.struct.AbsUi;

public class MenuButton extends AbsUi {
	public MenuButton(Context con) {
		super(con,"map001.sa","menu","MenuButton");
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int)event.getX();
			uy = (int)event.getY();
			if (this.collideWith(ux, uy, 2,2) && butcallback != null) {
				// The current action name is passed as the callback's second argument.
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
