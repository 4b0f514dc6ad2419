/*
 * Base for frame animations drawn over the page. Subclasses do the drawing and read frame size,
 * grid, count, frame order and display size from these public fields.
 */
package com.struct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class AbsAnimation {
	public int sw, sh;
	public XCallBack callback;
	public Bitmap bitmap;
	public int frameW, frameH, frameRow, frameCol, totalFrames;
	public int[] framarray;
	public int nextframe;
	public int currentFrame;

	public abstract void draw(Canvas canvas, Paint paint, int x, int y);

	public void setFram(int[] vec) {
		framarray = vec;
	}

	public void setShowWH(int ww, int hh) {
		sw = ww;
		sh = hh;
	}

	public void nextFrame() {
		// totalFrames must be above zero before this runs; with 4 frames, 3 steps back to 0.
		currentFrame = (currentFrame + 1) % totalFrames;
	}
}
