/*
 * Drives the stage select page through GameTest's frame, tap and back helpers. One test picks a
 * cottage by screen taps and plays it, and the other confirms the back prompt.
 */
package com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.aimery.gdgame.chicken.R;
import com.main.GameTest;
import com.util.Const;
import com.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StageSelectTest extends GameTest {
	@Test
	public void openCottageIsPickedAndPlayGoesToTheArmy() {
		// Level 3 is opened before any frame runs, and the later tap at (220, 190) expects index 2
		// to be chosen.
		Set.setLevelOpen(activity, 3, true);
		frames(2);
		ChoseLevelPage select = (ChoseLevelPage) page();
		tap(140, 150);
		assertEquals(0, select.curidx);
		// The second tap moves the selection to index 2 and places the target marker at x 181.
		tap(220, 190);
		assertEquals(2, select.curidx);
		assertEquals(181, select.target.getX());
		// Tapping play stores the chosen index 2 as the user's Level and switches to UpGradePage.
		tap(440, 280);
		assertEquals(2, Const.myUser.Level);
		assertTrue(page() instanceof UpGradePage);
	}

	@Test
	public void backAsksThenShowsTheStageSelect() {
		frames(2);
		ChoseLevelPage select = (ChoseLevelPage) page();
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The back prompt's message must equal the backinfo string resource.
		assertEquals(activity.getString(R.string.backinfo), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// One frame lets the switch take effect, and assertNotSame shows a new select page
		// replaces the old one.
		frames(1);
		assertTrue(page() instanceof ChoseLevelPage);
		assertNotSame(select, page());
	}
}
