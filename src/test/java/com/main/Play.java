package com.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: Robolectric is the game's host here. Through GameTest it starts MainActivity,
 * runs its frames (40 ms each), hands it the steps of -Dplay and writes the last frame to
 * target/screens/ after each run of frames. Steps: N runs N frames and writes a screen; x,y taps
 * the screen there; x1,y1>x2,y2 drags from the first point to the second; back presses the back
 * key; ok and cancel press a dialog's buttons. It prints the title and message of each dialog and
 * the text of each toast that the game shows.
 */
public class Play extends GameTest {
	int shots, toasts;
	Dialog shown;

	@Test
	public void play() throws Exception {
		new File("target/screens").mkdirs();
		for (String step : System.getProperty("play", "1 1").trim().split("\\s+")) {
			if (step.matches("\\d+")) {
				for (int i = 0; i < Integer.parseInt(step); i++) {
					long start = System.currentTimeMillis();
					frames(1);
					Thread.sleep(Math.max(0, 40 - (System.currentTimeMillis() - start)));
				}
				shot();
			} else if (step.matches("\\d+,\\d+")) {
				String[] xy = step.split(",");
				tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			} else if (step.matches("\\d+,\\d+>\\d+,\\d+")) {
				String[] p = step.split("[,>]");
				drag(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
			} else if (step.equals("back")) {
				back();
			} else if (step.equals("ok") || step.equals("cancel")) {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				System.out.println("dialog: " + step);
				dialog.getButton(step.equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				frames(0);
			}
			report();
		}
	}

	/** Presses at (x1, y1), moves to (x2, y2) in four moves and releases there. */
	void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Prints a dialog the first time it is seen open, and the latest toast when one more was shown. */
	void report() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != shown && dialog != null && dialog.isShowing()) {
			shown = dialog;
			ShadowAlertDialog alert = Shadows.shadowOf((AlertDialog) dialog);
			System.out.println("dialog: " + alert.getTitle() + " / " + alert.getMessage());
		}
		if (toasts < ShadowToast.shownToastCount()) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	void shot() throws Exception {
		File file = new File(String.format("target/screens/screen%02d.png", ++shots));
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
