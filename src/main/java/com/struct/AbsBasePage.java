package com.struct;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.main.MainCanvas;

/**
 * A screen of the game. ChangePageEvent hands it the canvas and its argument, then calls load.
 */
public abstract class AbsBasePage {
	public MainCanvas maincanvas;
	public boolean issave;
	public Object obj;

	public Object getObj() {
		return obj;
	}

	public abstract void clear();

	public abstract void load();

	public abstract boolean onTouchEvent(MotionEvent event);

	public abstract void show(Canvas c, Paint paint);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
