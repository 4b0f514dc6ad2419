package com.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command: Robolectric is the game's host here (its media player plays any sound for a
 * second). It starts MainActivity, runs its frames
 * (40 ms each), hands it the steps of -Dplay and writes the last frame to target/screens/ after
 * each run of frames. Steps: N runs N frames and writes a screen; x,y taps the screen there; back
 * presses the back key; ok and cancel press a dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	MainActivity activity;
	Bitmap last;
	int shots;

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		new File("target/screens").mkdirs();
		for (String step : System.getProperty("play", "1 1").trim().split("\\s+")) {
			View screen = activity.getWindow().getDecorView();
			if (step.matches("\\d+")) {
				for (int i = 0; i < Integer.parseInt(step); i++) {
					frame();
				}
				shot();
			} else if (step.matches("\\d+,\\d+")) {
				String[] xy = step.split(",");
				touch(screen, MotionEvent.ACTION_DOWN, xy);
				frame();
				touch(screen, MotionEvent.ACTION_UP, xy);
			} else if (step.equals("back")) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (step.equals("ok") || step.equals("cancel")) {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				System.out.println("dialog: " + step);
				dialog.getButton(step.equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			}
			ShadowLooper.idleMainLooper();
		}
	}

	void touch(View screen, int action, String[] xy) {
		long now = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
	}

	/** One frame: 40 ms of the host's time, then the screen is drawn. */
	void frame() throws Exception {
		long start = System.currentTimeMillis();
		ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
		View screen = activity.getWindow().getDecorView();
		last = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(last));
		Thread.sleep(Math.max(0, 40 - (System.currentTimeMillis() - start)));
	}

	void shot() throws Exception {
		File file = new File(String.format("target/screens/screen%02d.png", ++shots));
		try (FileOutputStream out = new FileOutputStream(file)) {
			last.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
