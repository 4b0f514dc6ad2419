/*
 * A touchable sprite. Subclasses decide in onTouchEvent when a touch hits. drawUi places the
 * sprite and refreshes its box. collideWith tests a rectangle against the sprite's current
 * position and action size.
 */
package com.struct;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.game.Sprite;
import com.util.T;

/**
 * A sprite that takes touches and reports them to its ButCallBack under its name.
 */
public abstract class AbsUi extends Sprite {
	public String butname;
	public int idx;
	public int ux, uy, dx, dy, mx, my;
	public ButCallBack butcallback;
	public Paint paint;

	public AbsUi(Context con, String saname, String action, String butname) {
		super(con, saname, action);
		this.butname = butname;
	}

	public void setCallBack(ButCallBack callback) {
		butcallback = callback;
	}

	/**
	 * Moves the sprite to (x, y) before drawing, so later hit tests use this spot.
	 */
	public void drawUi(Canvas c, Paint p, int x, int y) {
		draw(getAction(), c, p, x, y);
	}

	public abstract boolean onTouchEvent(MotionEvent event);

	public boolean collideWith(int x, int y, int w, int h) {
		return T.checkRectCollide(this.x, this.y, getW(), getH(), x, y, w, h);
	}
}
