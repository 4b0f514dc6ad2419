/*
 * Implements a touch button that shows one of two actions, aup or adown, through AbsUi, draws a
 * caption beside it and fires its callback on release. Touch tests use the rectangle stored by
 * setXY and setWH, so set it before events arrive.
 */
package com.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.struct.AbsUi;
import com.util.G;
import com.util.P;
import com.util.T;

public class XButton extends AbsUi {
	public String ableclick = "speed up";

	public String unableclick = "speed down";

	public String aup = "speed up";
	public String adown = "speed down";

	public boolean isclick = true;// 显示就可点击

	public String shows = "";

	int cx, cy, cw, ch;

	boolean isup;

	public XButton(Context con, String saname, String aup, String adown,
			String butname, boolean isup) {
		// Starts on the aup action; string concatenation turns a null aup or butname into the text
		// null.
		super(con, saname, "" + aup, "" + butname);
		this.aup = aup;
		this.adown = adown;
		this.isup = isup;
	}

	public void drawUi(Canvas c, Paint p, int x, int y) {
		try {
			if (isclick) {
				super.draw(getAction(), c, p, x, y);
				nextFrame();

				p.setTextSize(22);
				// Caption x is x + cw - 90, e.g. cw 200 at x 0 gives 110; y centres 22-pixel text,
				// e.g. ch 60 gives baseline y + 41.
				G.draw3dtxt("" + shows, c, p, cw + x + 10 - 100, y
						+ (ch - 22) / 2 + 22, 0xff8ed7d0, 0xffffffff);
			}
		} catch (Exception e) {
			e.printStackTrace();
			P.debug("EX:" + aup+"--"+adown);
		}

	}

	public void setWH(int w, int h) {
		cw = w;
		ch = h;
	}

	public void setXY(int x, int y) {
		cx = x;
		cy = y;
	}

	public void setXYWH(int x, int y, int w, int h) {
		setXY(x, y);
		setWH(w, h);
	}

	public boolean collideWith(int x, int y, int w, int h) {
		P.debug("--" + cx + " " + cy + " " + cw + " " + ch + " " + x + " "
				+ y + " " + w + " " + h);
		return T.checkRectCollide(cx, cy, cw, ch, x, y, w, h);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ux = (int) event.getX();
			uy = (int) event.getY();
			P.debug("factory " + ux + " " + uy + " haha****" + butname
					+ " " + collideWith(ux, uy, 2, 2));
			// Touch point becomes a 2x2 rectangle tested against the stored bounds.
			if (collideWith(ux, uy, 2, 2)) {
				if (butcallback != null && isclick) {

					if (isup) {
						setAction(aup);
					}
					butcallback.CallBack(butname, this, null);
					b = true;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int) event.getX();
			dy = (int) event.getY();
			if (collideWith(dx, dy, 2, 2)) {
				if (butcallback != null) {
					// Press toggles the shown action; any action other than adown switches to
					// adown.
					if (getAction().equals(adown)) {
						setAction(aup);
					} else {
						setAction(adown);
					}
					b = true;
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mx = (int) event.getX();
			my = (int) event.getY();

			// Moving resets to aup wherever the finger is, and only consumes the event without
			// calling back.
			if (isup) {
				setAction(aup);
			}

			if (collideWith(mx, my, 2, 2)) {
				if (butcallback != null) {
					b = true;
				}
			}
		}
		return b;
	}

}
