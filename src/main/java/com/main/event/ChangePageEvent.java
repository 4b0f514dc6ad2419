/*
 * Queued work that swaps the canvas's page. It builds the page for the number and hands it the
 * canvas and argument. It then clears the old page, loads the new one and only then makes it
 * current.
 */
package com.main.event;

import com.main.MainCanvas;
import com.struct.AbsBaseEvent;
import com.struct.AbsBasePage;
import com.view.ChoseLevelPage;
import com.view.MainPage;
import com.view.UpGradePage;

/**
 * Changes the canvas to page 1 (battle), 5 (stage select) or 6 (army), handing it obj.
 */
public class ChangePageEvent extends AbsBaseEvent {
	MainCanvas canvas;
	int page;
	Object obj;

	public ChangePageEvent(MainCanvas canvas, int page, Object obj) {
		this.canvas = canvas;
		this.page = page;
		this.obj = obj;
	}

	@Override
	public void exec() {
		AbsBasePage next;
		switch (page) {
		case 1:
			next = new MainPage();
			break;
		case 5:
			next = new ChoseLevelPage();
			break;
		case 6:
			next = new UpGradePage();
			break;
		// Any other number leaves the current page untouched.
		default:
			return;
		}
		next.maincanvas = canvas;
		next.obj = obj;
		canvas.page.clear();
		next.load();
		canvas.page = next;
	}
}
