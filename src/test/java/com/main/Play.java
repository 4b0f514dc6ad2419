package com.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: Robolectric is the game's host here. Through GameTest it starts MainActivity,
 * runs its frames (40 ms each), hands it the steps of -Dplay and writes the last frame to
 * target/screens/ after each run of frames. Steps: N runs N frames and writes a screen; x,y taps the screen there; back
 * presses the back key; ok and cancel press a dialog's buttons.
 */
public class Play extends GameTest {
	int shots;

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
			} else if (step.equals("back")) {
				back();
			} else if (step.equals("ok") || step.equals("cancel")) {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				System.out.println("dialog: " + step);
				dialog.getButton(step.equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				frames(0);
			}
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
