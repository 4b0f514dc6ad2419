/*
 * Queued start-up work: loads the sounds with the canvas's context, starts the background music,
 * then signals the caller through the no-argument CallBack.
 */
package com.main.event;

import com.main.MainCanvas;
import com.struct.AbsBaseEvent;
import com.struct.XCallBack;
import com.util.SoundManager;

/**
 * Loads the sounds, starts the background music, then calls back.
 */
public class InitResEvent extends AbsBaseEvent {
	XCallBack callback;
	MainCanvas canvas;

	public InitResEvent(XCallBack callback, MainCanvas canvas) {
		this.callback = callback;
		this.canvas = canvas;
	}

	@Override
	public void exec() {
		SoundManager.init(canvas.getContext());
		SoundManager.playbg();
		callback.CallBack();
	}
}
