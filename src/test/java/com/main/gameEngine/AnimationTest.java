/*
 * Drives the animation classes draw by draw on a 480×320 offscreen canvas and counts how many
 * draws each needs before its callback fires. A shared counter, raised only by the no-argument
 * CallBack, lets one helper measure any animation. A sprite-sheet test also checks that frames
 * follow the given order and that each paints its own cell.
 */
package com.main.gameEngine;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.struct.AbsAnimation;
import com.struct.XCallBack;
import com.util.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
	Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(screen);
	Paint paint = new Paint();
	int calls;
	XCallBack count = new XCallBack() {
		public void CallBack() {
			calls++;
		}

		public void CallBack(String cmd) {
		}
	};

	/** Draws a until the callback comes, at most limit times; returns the number of draws. */
	int drawsUntilCallBack(AbsAnimation a, int limit) {
		int n = 0;
		// Stops at the first callback or at limit, so an animation that never calls back returns
		// limit instead of looping forever.
		while (calls == 0 && n < limit) {
			a.draw(canvas, paint, 0, 0);
			n++;
		}
		return n;
	}

	@Test
	public void sheetFramesFollowTheFrameArrayAndDrawTheirOwnCell() {
		// Three frames across and two down, frame k filled with colour k+1.
		Bitmap sheet = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		Canvas s = new Canvas(sheet);
		for (int k = 0; k < 6; k++) {
			Paint p = new Paint();
			// Each cell gets its own grey, so a pixel read back names the frame drawn: frame 4 is
			// 0xFF505050.
			p.setColor(0xFF000000 | (k + 1) * 0x101010);
			// k % 3 picks the column and k / 3 the row, so frame 4 fills the cell at (10,10).
			s.drawRect(k % 3 * 10, k / 3 * 10, k % 3 * 10 + 10, k / 3 * 10 + 10, p);
		}
		Animation a = new Animation(sheet, 10, 10);
		// The asserts show frameRow holds the count across (30/10) and frameCol the count down
		// (20/10).
		assertEquals(3, a.frameRow);
		assertEquals(2, a.frameCol);
		int[] order = { 5, 1, 3, 4 };
		a.setFram(order);
		a.setShowWH(10, 10);
		int prev = -1;
		for (int i = 0; i < 8; i++) {
			a.nextFrame();
			int at = indexOf(order, a.currentFrame);
			assertTrue(at >= 0);
			if (prev >= 0)
				assertEquals((prev + 1) % order.length, at);
			prev = at;
			a.draw(canvas, paint, 100, 100);
			// (105,105) lies inside the 10×10 cell drawn at (100,100).
			assertEquals(0xFF000000 | (a.currentFrame + 1) * 0x101010, screen.getPixel(105, 105));
		}
	}

	static int indexOf(int[] a, int v) {
		for (int i = 0; i < a.length; i++)
			if (a[i] == v)
				return i;
		return -1;
	}

	@Test
	public void addNumCallsBackOnceAlphaDropsUnder70() {
		assertEquals(91, drawsUntilCallBack(new AddNumAnimation("+25", 0, count), 200));
		assertEquals(1, calls);
	}

	@Test
	public void levelBannerCallsBackOnceTheLeftCurtainPassesHalfTheScreen() {
		// Still for 10 frames, then 14 px a frame: 18 steps take it past -240.
		assertEquals(28, drawsUntilCallBack(new LevelAnimation("1-1", count), 100));
	}

	@Test
	public void loadSpinnerCallsBackEveryMaxPlusOneDraws() {
		Const.con = RuntimeEnvironment.getApplication();
		LoadAnimation a = new LoadAnimation("wait...", count);
		// After the first callback at 11 draws, max 3 makes a cycle four draws long, so eight more
		// draws add two callbacks: 1 + 2 = 3.
		assertEquals(11, drawsUntilCallBack(a, 100));
		a.max = 3;
		for (int i = 0; i < 8; i++)
			a.draw(canvas, paint, 0, 0);
		assertEquals(3, calls);
	}
}
