/*
 * Drives the army page (UpGradePage) by tapping the running game: the chicken bar, the Go button,
 * levelling up with points, the outcome of a won or lost stage, and the back dialog. Taps use
 * screen coordinates, so (400,290) is Go and (140,50) the first chicken icon throughout.
 */
package com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.aimery.gdgame.chicken.R;
import com.main.GameTest;
import com.main.event.ChangePageEvent;
import com.main.sys.SysEng;
import com.util.Const;
import com.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ArmyTest extends GameTest {
	UpGradePage army() {
		return (UpGradePage) page();
	}

	@Test
	public void twoPickedChickensGoToBattle() {
		toArmy();
		assertEquals(2, army().chickeniconuim.uivec.size());
		// Go with two chickens picked starts stage 1.
		tap(400, 290);
		assertTrue(page() instanceof MainPage);
		assertEquals(1, Const.myUser.Lsmall);
	}

	@Test
	public void levelUpSpendsPointsOnlyWhenEnough() {
		frames(2);
		// Two frames leave the loading page; this tap opens the army page.
		tap(440, 280);
		tap(140, 50);
		assertEquals(army().info[1], army().curtxt);
		// Keeps the level-1 digit for the check at the end.
		Bitmap one = Bitmap.createBitmap(screen, 125, 72, 10, 14);
		Const.myUser.point = 1000;
		frames(1);
		tap(405, 219);
		assertEquals(2, Set.getChickenCurrentLevel(activity, "chicken-001.png"));
		// Level 1 to 2 costs 300: 1000 points leave 700, and both the level and the points are
		// saved.
		assertEquals(700, Set.getPoint(activity));
		Const.myUser.point = 100;
		frames(1);
		tap(405, 219);
		assertEquals(2, Set.getChickenCurrentLevel(activity, "chicken-001.png"));
		// 100 points are not enough, so level and points stay as they were.
		assertEquals(100, Const.myUser.point);
		Set.setChickenCurrentLevel(activity, "chicken-001.png", 10);
		Const.myUser.point = 20000;
		frames(1);
		tap(405, 219);
		assertEquals(10, Set.getChickenCurrentLevel(activity, "chicken-001.png"));
		// Level 10 is the top: no rise and no cost even with 20000 points.
		assertEquals(20000, Const.myUser.point);
		// Level 10 shows its first digit where level 1 shows its only one.
		assertTrue(one.sameAs(Bitmap.createBitmap(screen, 125, 72, 10, 14)));
	}

	@Test
	public void barTakesSixChickensOnceEachAndGivesThemBack() {
		for (int i = 2; i < 9; i++) {
			// Opens chickens 2 to 8 so more than six can be picked.
			Set.setChickenisopen(activity, "chicken-00" + i + ".png", true);
		}
		toArmy();
		tap(140, 50);
		tap(140, 50);
		// Tapping an icon already in the bar leaves it at two.
		assertEquals(2, army().chickeniconuim.uivec.size());
		int[][] at = { { 225, 50 }, { 310, 50 }, { 55, 135 }, { 140, 135 }, { 225, 135 } };
		for (int[] xy : at) {
			tap(xy[0], xy[1]);
			tap(xy[0], xy[1]);
		}
		// Five more icons would make seven, but the bar stops at six.
		assertEquals(6, army().chickeniconuim.uivec.size());
		// Tapping the bar's first slot takes that chicken out, leaving five.
		tap(27, 285);
		assertEquals(5, army().chickeniconuim.uivec.size());
		assertEquals(5, army().Curchicknum);
		tap(140, 50);
		tap(140, 50);
		// The freed place takes the first chicken again.
		assertEquals(6, army().chickeniconuim.uivec.size());
	}

	@Test
	public void goNeedsTwoChickens() {
		frames(2);
		tap(440, 280);
		tap(140, 50);
		tap(140, 50);
		tap(400, 290);
		// The picks made here are not enough for Go, so the page stays and the amsg toast shows.
		assertTrue(page() instanceof UpGradePage);
		assertEquals(activity.getString(R.string.amsg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWinAdvancesTheStageAndOpensTheNextLevel() {
		frames(2);
		Const.myUser.Lsmall = 9;
		// Page 6 is the army page; false marks the stage as lost, so Go replays stage 9 of level 0
		// and opens nothing.
		SysEng.getInstance().addEvent(new ChangePageEvent(canvas(), 6, false));
		frames(1);
		pick();
		tap(400, 290);
		assertEquals(0, Const.myUser.Level);
		assertEquals(9, Const.myUser.Lsmall);
		assertFalse(Set.getLevelOpen(activity, 2));
		SysEng.getInstance().addEvent(new ChangePageEvent(canvas(), 6, true));
		frames(1);
		pick();
		tap(400, 290);
		// After a win on stage 9, Go moves on to level 1 stage 1 and saves level 2 as open.
		assertEquals(1, Const.myUser.Level);
		assertEquals(1, Const.myUser.Lsmall);
		assertTrue(Set.getLevelOpen(activity, 2));
	}

	@Test
	public void backAsksThenGoesToTheStageSelect() {
		toArmy();
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the back dialog leads to the stage select on the next frame.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(1);
		assertTrue(page() instanceof ChoseLevelPage);
	}
}
