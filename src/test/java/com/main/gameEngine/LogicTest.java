/*
 * Checks that Logic.getInstance keeps its first activity: once MainActivity is created, a call
 * with another activity returns an instance holding MainActivity, and a call with null returns
 * that same object.
 */
package com.main.gameEngine;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogicTest {
	@Test
	public void theFirstActivityIsKept() {
		// Clears the shared instance so state left by another test cannot decide the result.
		Logic.logic = null;
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
		Logic logic = Logic.getInstance(Robolectric.buildActivity(Activity.class).get());
		assertSame(main.get(), logic.activity);
		assertSame(logic, Logic.getInstance(null));
		main.destroy();
	}
}
