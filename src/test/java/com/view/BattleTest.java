/*
 * Plays battles through the running game: buying units by tapping, scrolling the field, loading
 * every stage file, and the outcome of a won or lost battle. battle picks two chickens and taps
 * Go; fall empties a castle's life through reflection and clears the result delay so the next tap
 * is taken.
 */
package com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.aimery.gdgame.chicken.R;
import com.data.ChickenLevel;
import com.data.User;
import com.main.GameTest;
import com.main.gameEngine.game.Chicken;
import com.main.gameEngine.game.ChickenHouse;
import com.main.sys.SysEng;
import com.util.Const;
import com.util.Set;
import com.view.ui.FactoryButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BattleTest extends GameTest {
	MainPage battle() {
		toArmy();
		tap(400, 290);
		frames(1);
		return (MainPage) page();
	}

	static ChickenHouse house(MainPage battle, String name) throws Exception {
		// The castles are private fields of MainPage, so they are read by name through reflection.
		java.lang.reflect.Field f = MainPage.class.getDeclaredField(name);
		f.setAccessible(true);
		return (ChickenHouse) f.get(battle);
	}

	/** Ends the battle with the named castle at zero life and lets the result show. */
	void fall(MainPage battle, String name) throws Exception {
		house(battle, name).proper.curblood = 0;
		frames(10);
		battle.resulttime = 0;
	}

	@Test
	public void stageOneIsWonWithBoughtUnitsAndAdvances() {
		MainPage battle = battle();
		// Stage 1 starts with 500 gold, 12 food and nine enemy entries.
		assertEquals(500, Const.myUser.gold);
		assertEquals(12, Const.myUser.maxfood);
		assertEquals(9, battle.enemyfactory.size());
		for (int frame = 1; !battle.isend && frame < 6000; frame++) {
			if (frame % 40 == 0) {
				// Every 40 frames a lane is picked at x 30 (y cycles 60, 100, 140) and the first
				// unit bought.
				tap(30, 60 + frame % 120);
				tap(27, 289);
			}
			// Moving the enemy start time back 40 each frame brings enemy units sooner; 6000
			// frames is the cap.
			battle.startcreateenemychicken -= 40;
			frames(1);
		}
		assertTrue(battle.isend);
		battle.resulttime = 0;
		int earned = Const.myUser.mypoint;
		tap(240, 160);
		assertTrue(page() instanceof UpGradePage);
		// The points earned in the battle are saved.
		assertEquals(earned, Set.getPoint(activity));
		pick();
		tap(400, 290);
		assertTrue(page() instanceof MainPage);
		assertEquals(2, Const.myUser.Lsmall);
	}

	@Test
	public void eachUnitStepsOncePerFrameWhateverTheOtherSide() {
		MainPage battle = battle();
		tap(27, 289);
		for (int i = 0; i < 3; i++) {
			// With the enemy start time at 0 each frame, three frames yield more than two enemy
			// units.
			battle.startcreateenemychicken = 0;
			frames(1);
		}
		assertTrue(battle.enemyArmy.size() > 2);
		Chicken bought = battle.myArmy.lastElement();
		int x = bought.x;
		frames(1);
		// One frame moves the unit by exactly its speed, whatever the enemy army does.
		assertEquals(bought.proper.speed, bought.x - x);
	}

	@Test
	public void buyingNeedsGoldAndFoodAndUsesThePickedLane() {
		MainPage battle = battle();
		tap(30, 180);
		// A tap at y 180 picks lane 2, whose units stand at y 120.
		assertEquals(2, battle.HandChannel);
		tap(27, 289);
		frames(1);
		assertEquals(400, Const.myUser.gold);
		// A unit costs 100 gold and one food.
		assertEquals(11, Const.myUser.curfood);
		Chicken bought = battle.myArmy.lastElement();
		assertEquals(2, bought.proper.channel);
		assertEquals(120, bought.y);
		FactoryButton icon = (FactoryButton) battle.uim.uivec.get(0);
		icon.alph = 0;
		Const.myUser.gold = 50;
		tap(27, 289);
		// With 50 gold the buy is refused and the icon shows its no-money sign.
		assertTrue(icon.startshownomoney > 0);
		icon.alph = 0;
		Const.myUser.gold = 500;
		Const.myUser.curfood = 0;
		tap(27, 289);
		assertTrue(icon.startshownofood > 0);
		// With no food the no-food sign shows and no gold is taken.
		assertEquals(500, Const.myUser.gold);
	}

	@Test
	public void dragScrollsTheFieldWithinItsEnds() {
		MainPage battle = battle();
		touch(MotionEvent.ACTION_DOWN, 300, 150);
		touch(MotionEvent.ACTION_MOVE, 200, 150);
		// Each move shifts offx by the step from the last move point, and a step that would pass
		// either end is dropped, yet the next step counts from its point: 200 gives -100, 400
		// (+100) and -400 (-900) are dropped, and -480 is 80 left of -400, giving -180.
		assertEquals(-100, battle.offx);
		touch(MotionEvent.ACTION_MOVE, 400, 150);
		assertEquals(-100, battle.offx);
		touch(MotionEvent.ACTION_MOVE, -400, 150);
		assertEquals(-100, battle.offx);
		touch(MotionEvent.ACTION_MOVE, -480, 150);
		assertEquals(-180, battle.offx);
	}

	@Test
	public void everyStageFileLoadsIntoABattle() throws Exception {
		MainPage battle = battle();
		for (int level = 0; level < 5; level++) {
			for (int stage = 1; stage <= 9; stage++) {
				// A fresh user per stage, so each check sees only what that stage file set.
				Const.myUser = new User();
				Const.myUser.Level = level;
				Const.myUser.Lsmall = stage;
				MainPage p = new MainPage();
				p.maincanvas = canvas();
				p.obj = battle.uim;
				p.load();
				// Runs the events that load queued before the checks.
				SysEng.getInstance().runEvents();
				assertTrue(Const.myUser.gold >= 500 && Const.myUser.maxfood == Const.myUser.curfood);
				// Neither castle may keep 11111 as its life.
				assertTrue(house(p, "enemyhouse").proper.maxblood != 11111);
				assertTrue(house(p, "myhouse").proper.maxblood != 11111);
				assertTrue(p.enemyfactory.size() > 5);
				for (ChickenLevel ck : p.enemyfactory) {
					// Every enemy entry has a type from 9 to 48 and walks left.
					assertTrue(ck.type >= 9 && ck.type <= 48 && ck.speed < 0);
				}
			}
		}
	}

	@Test
	public void aWinUnlocksTheNextChickenAndTheLastStageShowsTheNotice() throws Exception {
		Const.myUser.totlepoint = 2000;
		MainPage battle = battle();
		Const.myUser.Level = 4;
		Const.myUser.Lsmall = 9;
		fall(battle, "enemyhouse");
		// The win opens only the next chicken.
		assertTrue(Set.getChickenIsopen(activity, "chicken-002.png"));
		assertFalse(Set.getChickenIsopen(activity, "chicken-003.png"));
		Const.myUser.mypoint = 500;
		// On the last stage the first tap leaves the result and the second keeps the battle page,
		// saves 500 points, adds them to the 2000 total and shows the allsuc notice.
		tap(240, 160);
		tap(240, 160);
		assertTrue(page() == battle);
		assertEquals(500, Set.getPoint(activity));
		assertEquals(2500, Set.gettotalPoint(activity));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.allsuc), shadowOf(notice).getMessage());
	}

	@Test
	public void aLostBattleGoesToTheArmyWithoutAWin() throws Exception {
		MainPage battle = battle();
		fall(battle, "myhouse");
		assertTrue(battle.isend);
		tap(240, 160);
		// Losing reaches the army page with win false.
		assertFalse(((UpGradePage) page()).win);
	}

	@Test
	public void speedButtonAsksThenGoesToTheStageSelectAndBackAsksToQuit() {
		battle();
		// The button at (20,25) asks first; confirming returns to the stage select.
		tap(20, 25);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(1);
		assertTrue(page() instanceof ChoseLevelPage);
		battle();
		// Back during battle asks to quit; confirming finishes the activity.
		back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(0);
		assertTrue(activity.isFinishing());
	}
}
