package com.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.main.sys.SysEng;
import com.struct.AbsAnimation;
import com.struct.AbsBasePage;
import com.util.Const;
import com.view.LoadPage;

/**
 * Draws the current page at Const.SW x Const.SH, scaled to the view, and redraws itself after a
 * short delay. Each frame first runs the queued events.
 */
public class MainCanvas extends View {
	public MainActivity main;
	public AbsBasePage page;
	AbsAnimation screenanim;
	Paint paint = new Paint();

	public MainCanvas(MainActivity main) {
		super(main);
		this.main = main;
		page = new LoadPage();
		page.maincanvas = this;
		page.load();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		SysEng.getInstance().runEvents();
		int count = canvas.save();
		canvas.scale(getWidth() / (float) Const.SW, getHeight() / (float) Const.SH);
		page.show(canvas, paint);
		if (screenanim != null) {
			screenanim.draw(canvas, paint, 0, 0);
		}
		canvas.restoreToCount(count);
		postInvalidateDelayed(40);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		event.setLocation(event.getX() * Const.SW / getWidth(), event.getY() * Const.SH / getHeight());
		page.onTouchEvent(event);
		return true;
	}

	public void stopScreenAnim() {
		screenanim = null;
	}
}
