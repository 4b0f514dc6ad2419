/*
 * Tests the battle units in isolation: put builds and places a unit, checkEnemy feeds it targets,
 * and pressProper steps it once as a frame would. Each test then reads positions, actions and life
 * to trace targeting rules, damage, lane slots, gold payouts and death. Const.myUser and
 * Const.enemyUser are replaced before each test because units credit gold and lane counts to these
 * shared users.
 */
package com.main.gameEngine.game;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.data.User;
import com.game.Sprite;
import com.util.Const;
import com.view.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChickenTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void users() {
		Const.myUser = new User();
		Const.enemyUser = new User();
	}

	/** Places c with the stats given (level 1) and sets its collide box as a drawn frame does. */
	static <C extends Chicken> C put(C c, int x, int y, int atk, int def, int blood, int w, int speed, int lane) {
		c.init();
		c.setPosition(x, y);
		// Stats run attack, defence, life, reach, speed, level, lane; a negative speed walks left.
		c.setProper(atk, def, blood, w, speed, 1, lane);
		c.setCollideRect();
		return c;
	}

	/**
	 * A Chicken001 walking left at 2 with attack 4 and reach 50, used as an opponent.
	 */
	Chicken001 c001(int x, int y, int def, int blood, int lane) {
		return put(new Chicken001(ctx, "chicken 001a.sa", null), x, y, 4, def, blood, 50, -2, lane);
	}

	static void press(Chicken c, int n) {
		for (int i = 0; i < n; i++)
			c.pressProper();
	}

	@Test
	public void twoChickensMeetFightAndTheLoserIsHidden() {
		Chicken001 a = put(new Chicken001(ctx, "chicken 001.sa", null), 0, 60, 10, 3, 30, 50, 2, 1);
		Chicken001 b = c001(100, 60, 2, 16, 1);
		Canvas g = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		Paint p = new Paint();
		// Both units look for each other and step once per pass, as a frame does; the loop ends
		// once b is hidden, with 200 passes as a cap.
		for (int i = 0; i < 200 && b.getVisible(); i++) {
			a.checkEnemy(b);
			b.checkEnemy(a);
			a.pressProper();
			b.pressProper();
			a.draw(g, p);
			b.draw(g, p);
		}
		assertFalse(b.getVisible());
		// A melee hit costs attack minus defence, at least 1: a takes 8 off b's 16 per hit while b
		// takes 1 off a's 30 per hit, so a wins with life left.
		assertTrue(a.proper.curblood > 0 && a.proper.curblood < 30);
		int x = a.x;
		// With its only enemy gone, a walks again at its speed of 2.
		a.pressProper();
		assertEquals("walk", a.getAction());
		assertEquals(x + 2, a.x);
	}

	@Test
	public void targetsNeedRangeLaneVisibilityAndAreAddedOnce() {
		Chicken001 m = put(new Chicken001(ctx, "chicken 001.sa", null), 0, 60, 10, 3, 30, 50, 2, 1);
		Chicken001 t = c001(40, 60, 1, 100, 1);
		// t overlaps m's box in lane 1, so it is returned and m switches to fighting.
		assertSame(t, m.checkEnemy(t));
		assertEquals("fight", m.getAction());
		// A target already listed is not added again.
		assertNull(m.checkEnemy(t));
		assertEquals(1, m.enemyvec.size());
		assertNull(m.checkEnemy(c001(40, 60, 1, 100, 2)));
		// A unit in lane 0 is taken from any lane; another nonzero lane is refused.
		assertNotNull(m.checkEnemy(c001(40, 60, 1, 100, 0)));
		Chicken001 hidden = c001(40, 60, 1, 100, 1);
		hidden.setVisible(false);
		assertNull(m.checkEnemy(hidden));
		// Chicken001 needs the boxes to overlap; the ranged units need range and lane alone.
		Chicken001 below = c001(40, 200, 1, 100, 1);
		assertNull(m.checkEnemy(below));
		Chicken[] ranged = { new ChickenArcher(ctx, "chicken 003.sa", null), new ChickenBom(ctx, "chicken 008.sa", null),
				new ChickenMagic(ctx, "chicken 006.sa", null) };
		for (Chicken r : ranged) {
			// The reach of 100 sets the range: a target getW()+100 ahead is taken and one at
			// getW()+101 is not.
			put(r, 0, 60, 5, 1, 50, 100, 2, 1);
			assertSame(below, r.checkEnemy(below));
			assertNull(r.checkEnemy(c001(r.getW() + 101, 60, 1, 100, 1)));
			assertNotNull(r.checkEnemy(c001(r.getW() + 100, 60, 1, 100, 0)));
			assertNull(r.checkEnemy(c001(r.getW() + 50, 60, 1, 100, 3)));
			// Listing targets does not switch a ranged unit to the fight action.
			assertEquals("walk", r.getAction());
		}
		ChickenWorker w = put(new ChickenWorker(ctx, "chicken 009.sa", null), 40, 60, 1, 1, 50, 50, 2, 1);
		// A worker takes no target, even one a melee unit accepts.
		assertNull(w.checkEnemy(t));
	}

	@Test
	public void meleeHitsEveryTargetOncePerCycleFlooredAtOneAndDiesHidden() {
		Chicken001 m = put(new Chicken001(ctx, "chicken 001.sa", null), 0, 60, 10, 3, 30, 50, 2, 1);
		Chicken001 soft = c001(40, 60, 3, 100, 1), hard = c001(40, 60, 12, 100, 0);
		m.checkEnemy(soft);
		m.checkEnemy(hard);
		// Melee strikes on the fourth step of its cycle: three steps do nothing, the fourth takes
		// 10-3=7 from soft and the floor of 1 from hard with defence 12.
		press(m, 3);
		assertEquals(100, soft.proper.curblood);
		press(m, 1);
		assertEquals(93, soft.proper.curblood);
		assertEquals(99, hard.proper.curblood);
		assertEquals(0, m.x);
		m.proper.curblood = 0;
		// At zero life two steps bring the dead action with the unit still shown, and a third
		// hides it.
		press(m, 2);
		assertEquals("dead", m.getAction());
		assertTrue(m.getVisible());
		press(m, 1);
		assertFalse(m.getVisible());
	}

	@Test
	public void archerStopsAtItsSlotAndHitsOnlyTheFirstTarget() {
		ChickenArcher a = put(new ChickenArcher(ctx, "chicken 003.sa", null), 13, 60, 10, 1, 50, 150, 2, 1);
		Chicken001 first = c001(100, 60, 3, 100, 1), second = c001(120, 60, 0, 100, 1);
		a.checkEnemy(first);
		a.checkEnemy(second);
		press(a, 1);
		// From x 13 one step of 2 reaches slot 0's stop at 15, and later steps hold there.
		assertEquals(15, a.x);
		press(a, 3);
		assertEquals(15, a.x);
		assertEquals(100, first.proper.curblood);
		press(a, 1);
		// After four steps in all the archer shoots once, taking 10-3=7 from first and nothing
		// from second.
		assertEquals(93, first.proper.curblood);
		assertEquals(100, second.proper.curblood);
		assertEquals(15, a.x);
		// The enemy side stops short of the right edge of the two-screen field.
		MainPage page = new MainPage();
		page.map = new Sprite(ctx, "map001.sa", "map001");
		ChickenArcher e = put(new ChickenArcher(ctx, "chicken 003a.sa", null), 952, 60, 10, 1, 50, 150, -1, 1);
		e.setBridge(page);
		// Given the battle page with its map, an enemy archer starting at 952 and walking left at
		// 1 holds at 950 after five steps.
		press(e, 5);
		assertEquals(950, e.x);
	}

	@Test
	public void archersAndWorkersTakeLaneSlotsAndFreeThemOnceOnDeath() {
		ChickenArcher[] a = new ChickenArcher[3];
		for (int i = 0; i < 3; i++) {
			a[i] = put(new ChickenArcher(ctx, "chicken 003.sa", null), 0, 120, 5, 1, 50, 150, 2, 2);
			// Archers in one lane on one side take slots 0, 1 and 2 in order.
			assertEquals(i, a[i].idx);
		}
		ChickenWorker w = put(new ChickenWorker(ctx, "chicken 009.sa", null), 0, 120, 1, 1, 50, 30, 2, 2);
		// Workers share the lane count with archers, so the worker gets slot 3.
		assertEquals(3, w.idx);
		// Counts are kept per lane and per side: lane 1, and the enemy's lane 2, each start again
		// at 0.
		assertEquals(0, put(new ChickenArcher(ctx, "chicken 003.sa", null), 0, 60, 5, 1, 50, 150, 2, 1).idx);
		assertEquals(0, put(new ChickenArcher(ctx, "chicken 003a.sa", null), 900, 120, 5, 1, 50, 150, -1, 2).idx);
		// A later slot stops farther right.
		int stop1 = a[1].getMaxW() - 16 + 15;
		// Starting 2 px short, one step reaches the stop and the next two hold.
		a[1].setPosition(stop1 - 2, 120);
		press(a[1], 3);
		assertEquals(stop1, a[1].x);
		a[2].proper.curblood = 0;
		w.proper.curblood = 0;
		// Ten steps each run well past death, so a slot freed on every step would show in the
		// count.
		press(a[2], 10);
		press(w, 10);
		assertFalse(a[2].getVisible());
		assertFalse(w.getVisible());
		// The count reads as the last slot handed out: the worker raised lane 2 to 3 and the two
		// deaths lower it to 1; the enemy's lone archer there leaves 0.
		assertEquals(1, (int) Const.myUser.channelNumHash.get(2));
		assertEquals(0, (int) Const.enemyUser.channelNumHash.get(2));
	}

	@Test
	public void workerWalksToItsSlotThenEarnsGoldOfItsLevel() {
		ChickenWorker w = new ChickenWorker(ctx, "chicken 009.sa", null);
		w.init();
		w.setPosition(13, 60);
		// Level 2 is set here, so each payout uses gold[2].
		w.setProper(1, 1, 150, 30, 2, 2, 1);
		press(w, 1);
		assertEquals(15, w.x);
		press(w, 1);
		assertEquals(15, w.x);
		assertEquals("fight", w.getAction());
		// A payout comes on about one cycle in eleven: 600 cycles all but surely see one.
		press(w, 4 * 600);
		assertTrue(Const.myUser.gold > 0);
		assertEquals(0, Const.myUser.gold % w.gold[2]);
		// An enemy worker earns for the enemy.
		int gold = Const.myUser.gold;
		// Same sprite as w but starting at 900 and walking left; its gold goes to Const.enemyUser.
		ChickenWorker e = put(new ChickenWorker(ctx, "chicken 009.sa", null), 900, 60, 1, 1, 50, 30, -2, 1);
		press(e, 4 * 600);
		assertEquals(gold, Const.myUser.gold);
		assertTrue(Const.enemyUser.gold > 0);
	}

	@Test
	public void bomberWaitsThenBlastsEveryTargetAndDies() {
		ChickenBom b = put(new ChickenBom(ctx, "chicken 008.sa", null), 0, 60, 5, 1, 50, 100, 2, 1);
		Chicken001 house = c001(60, 60, 8, 1000, 0), wall = c001(60, 60, 100, 1000, 0), foe = c001(60, 60, 1, 500, 1);
		b.checkEnemy(house);
		b.checkEnemy(wall);
		b.checkEnemy(foe);
		press(b, 1);
		// Before its wait is over the bomber walks one step of 2.
		assertEquals(2, b.x);
		// Moving createtime back by 1000 makes the wait count as over.
		b.createtime -= 1000;
		for (int i = 0; i < 10 && b.proper.curblood > 0; i++)
			b.pressProper();
		assertEquals(0, b.proper.curblood);
		// The blast takes 42 from the lane-0 house, the floor of 1 from the wall with defence 100,
		// and all 500 from the lane-1 foe, and leaves the bomber at zero life.
		assertEquals(1000 - 42, house.proper.curblood);
		assertEquals(999, wall.proper.curblood);
		assertEquals(0, foe.proper.curblood);
		press(b, 10);
		assertFalse(b.getVisible());
		// A listed target beyond 100 px keeps the bomber walking.
		ChickenBom far = put(new ChickenBom(ctx, "chicken 008.sa", null), 0, 60, 5, 1, 50, 300, 2, 1);
		far.createtime -= 1000;
		Chicken001 t = c001(far.getW() + 150, 60, 1, 500, 1);
		far.checkEnemy(t);
		press(far, 8);
		// t is 150 px ahead, past the 100 px trigger, so eight steps of 2 take the bomber to 16
		// with no blast.
		assertEquals(16, far.x);
		assertEquals(500, t.proper.curblood);
		// A hit enemy bomber with its target out of reach still walks left.
		ChickenBom hit = put(new ChickenBom(ctx, "chicken 008a.sa", null), 600, 60, 5, 1, 50, 300, -1, 1);
		hit.createtime -= 1000;
		hit.checkEnemy(c001(352, 60, 1, 500, 1));
		// Being hit by far does not hold hit in place: its target is out of reach, so it still
		// steps left once.
		hit.acallback(far, "fight", null);
		press(hit, 1);
		assertEquals(599, hit.x);
	}

	@Test
	public void magicHitsEveryListedTargetOnceOneIsWithin150() {
		ChickenMagic m = put(new ChickenMagic(ctx, "chicken 006.sa", null), 0, 60, 10, 1, 50, 300, 2, 1);
		Chicken001 far = c001(m.getW() + 250, 60, 20, 100, 1);
		m.checkEnemy(far);
		press(m, 4);
		// far stays more than 150 px away, so the mage walks four steps of 2 and casts nothing.
		assertEquals(8, m.x);
		assertEquals(100, far.proper.curblood);
		// near sits 100 px past the mage's reach from its new x of 8, within 150.
		Chicken001 near = c001(m.getW() + 100 + 8, 60, 3, 100, 1);
		m.checkEnemy(near);
		press(m, 4);
		assertEquals(8, m.x);
		// With one target close, each listed target is hit once: near loses 10-3=7 and far, with
		// defence 20, the floor of 1; the mage stops walking.
		assertEquals(93, near.proper.curblood);
		assertEquals(99, far.proper.curblood);
		assertNotNull(near.attacksprite);
		// A hit enemy mage with its target beyond 150 still walks left.
		ChickenMagic foe = put(new ChickenMagic(ctx, "chicken 006a.sa", null), 600, 60, 5, 1, 100, 300, -1, 1);
		foe.checkEnemy(c001(352, 60, 1, 100, 1));
		foe.acallback(m, "fight", null);
		press(foe, 1);
		// Being hit by m does not hold foe in place: its target lies beyond 150, so it steps left
		// once.
		assertEquals(599, foe.x);
	}

	@Test
	public void enemyCastleHitPaysAndDeadCastleIsHidden() {
		ChickenHouse mine = new ChickenHouse(-10, 95, 50, 320), theirs = new ChickenHouse(910, 95, 970, 320);
		mine.setProper(0, 10, 100, 0, 0, 1, 0);
		theirs.setProper(0, 10, 100, 0, 0, 1, 0);
		theirs.setType(ChickenHouse.Enemy);
		MainPage page = new MainPage();
		mine.setBridge(page);
		// Hits on the player's own castle give no gold or points and do not start the enemy life
		// display.
		for (int i = 0; i < 1000; i++)
			mine.acallback(null, null, null);
		assertEquals(0, Const.myUser.gold + Const.myUser.mypoint);
		assertEquals(0, page.showenemylifetime);
		theirs.setBridge(page);
		Const.myUser.homelevel = 3;
		for (int i = 0; i < 1000; i++)
			theirs.acallback(null, null, null);
		// Hits on the enemy castle pay gold, at most 2000 over 1000 hits, and points in steps of
		// homelevel 3.
		assertTrue(Const.myUser.gold > 0 && Const.myUser.gold <= 2000);
		assertTrue(Const.myUser.mypoint > 0);
		assertEquals(0, Const.myUser.mypoint % 3);
		assertTrue(page.showenemylifetime > 0);
		theirs.proper.curblood = 0;
		// A castle at zero life is hidden on its first step, where units take three.
		theirs.pressProper();
		assertFalse(theirs.getVisible());
	}
}
