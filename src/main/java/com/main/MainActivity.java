/*
 * Hosts the game. It publishes itself as Const.con, sets up Logic, and stacks the drawing canvas
 * under an empty layout in a frame. Key presses go to the current page first. The background music
 * follows the activity's pause, resume and destroy.
 */
package com.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.main.gameEngine.Logic;
import com.util.Const;
import com.util.SoundManager;

public class MainActivity extends Activity {
	/** An empty layout over the game; the pages hide it. */
	public View adlaytou;
	public LayoutInflater mInflater;
	MainCanvas canvas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Const.con = this;
		Logic.getInstance(this);
		mInflater = getLayoutInflater();
		FrameLayout frame = new FrameLayout(this);
		canvas = new MainCanvas(this);
		frame.addView(canvas);
		// Added after the canvas, so it lies on top of it.
		adlaytou = new LinearLayout(this);
		frame.addView(adlaytou);
		setContentView(frame);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys the page does not take fall through to the activity's default handling.
		if (canvas.page.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.paushbg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.playbg();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundManager.clear();
	}
}
