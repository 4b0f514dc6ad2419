package com.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.main.sys.SysEng;
import com.struct.AbsBasePage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as its host does, and hands it frames, taps and keys. The host's media player
 * plays any sound for an hour, longer than any run, as its looping replays pile up in the queue.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

	@Before
	public void start() throws Exception {
		Field queue = SysEng.class.getDeclaredField("sysEng");
		queue.setAccessible(true);
		queue.set(null, null);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
	}

	protected MainCanvas canvas() {
		return activity.canvas;
	}

	protected AbsBasePage page() {
		return activity.canvas.page;
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
			activity.getWindow().getDecorView().draw(new Canvas(screen));
		}
		ShadowLooper.idleMainLooper();
	}

	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		canvas().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	/** Taps play on the stage select, then picks chickens 1 and 9 on the army page. */
	protected void toArmy() {
		frames(2);
		tap(440, 280);
		pick();
	}

	/** Queues chickens 1 and 9 into the army page's bar. */
	protected void pick() {
		tap(140, 50);
		tap(140, 50);
		tap(140, 220);
		tap(140, 220);
	}
}
