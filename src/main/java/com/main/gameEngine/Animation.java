/*
 * Draws one frame of a sprite sheet that is cut into a grid of frameW x frameH cells. The grid
 * constructor derives the cell counts, setFram supplies the frame order, nextFrame steps through
 * it and draw copies the current cell scaled to sw x sh.
 */
package com.main.gameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.struct.AbsAnimation;

public class Animation extends AbsAnimation{
	
	@Override
	public void setFram(int[] vec) {
		this.framarray =vec; 
	}
	public Animation(Bitmap bmp) {
		this.bitmap = bmp;
	}
	public Animation(Bitmap bmp, int frameW, int frameH) {
		this.bitmap = bmp;
		this.frameW = frameW;
		this.frameH = frameH;
		// frameRow is the count of frames per row (width / frameW). A 256x128 sheet with 64x64
		// frames gives frameRow 4, frameCol 2 and 8 total frames.
		this.frameRow = bmp.getWidth() / frameW;
		this.frameCol = bmp.getHeight() / frameH;
		totalFrames = frameRow * frameCol;
	}

	//修改绘制宽高
		@Override
		public void setShowWH(int ww,int hh)
		{
			this.sw=ww;
			this.sh=hh;
		}
		
		@Override
		public void nextFrame(){
			// setFram must have been called first. The index wraps modulo the sequence length, so
			// playback loops.
			currentFrame = framarray[((++nextframe+1) % framarray.length)];
		}
	@Override
	public void draw(Canvas canvas, Paint paint, int x, int y) {
		//绘制图片中的当前帧

		int scrX = currentFrame % frameRow * frameW;
		// Frame 5 on a 4-wide grid of 64px cells gives scrX=64, scrY=64.
		int scrY = currentFrame / frameRow * frameH;
		canvas.drawBitmap(bitmap, new Rect(scrX, scrY, scrX + frameW, scrY
				+ frameH), new Rect(x, y, x + sw, y + sh), paint);
	}

}
