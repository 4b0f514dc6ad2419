/*
 * Tests canvas-drawn widgets (Dialog, DrCar, LevelButton) and the shop list dialog. A 480x320
 * bitmap serves as the screen they draw into, and callbacks append to a shared list so the
 * assertions can check which calls fired and in what order.
 */
package com.view.ui;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aimery.gdgame.chicken.R;
import com.data.DialogData;
import com.main.GameTest;
import com.struct.ButCallBack;
import com.struct.XCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class WidgetTest extends GameTest {
	Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	List<String> got = new ArrayList<String>();

	/**
	 * The no-argument callback records only the side, while the command variant records side and
	 * command, for example "left quit".
	 */
	XCallBack record(final String side) {
		return new XCallBack() {
			public void CallBack() {
				got.add(side);
			}

			public void CallBack(String cmd) {
				got.add(side + " " + cmd);
			}
		};
	}

	/**
	 * Sends a down at x dx and an up at x ux, both at y 240, so press and release sides can
	 * differ.
	 */
	void press(com.view.ui.Dialog d, int dx, int ux) {
		d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, dx, 240, 0));
		d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, ux, 240, 0));
	}

	@Test
	public void canvasDialogButtonsNeedPressAndReleaseOnTheSameSide() {
		com.view.ui.Dialog d = new com.view.ui.Dialog("Quit", "Leave the battle?", "ok", "cancel", "quit");
		d.leftcallback = record("left");
		d.rightcallback = record("right");
		// A press before the first draw records nothing, so buttons only react after the dialog
		// has been drawn.
		press(d, 100, 100);
		assertTrue(got.isEmpty());
		d.draw(new Canvas(screen), new Paint());
		// Of these five presses, only 100/100 and 400/400 fire, giving "left quit" and "right
		// quit" from the fifth constructor argument. Mixed sides and x 240 record nothing.
		press(d, 100, 100);
		press(d, 400, 400);
		press(d, 100, 400);
		press(d, 400, 100);
		press(d, 240, 240);
		assertEquals(List.of("left quit", "right quit"), got);
	}

	@Test
	public void carMovesByItsSpeedOnlyWhileRunning() {
		// Starting at x 10, updata leaves the car in place until run. Three updates then add 3 ×
		// carspeed, and after stop the position holds.
		DrCar car = new DrCar(activity, R.drawable.waiting, 10, 20);
		car.updata();
		assertEquals(10, car.car.x);
		car.run();
		car.updata();
		car.updata();
		car.updata();
		assertEquals(10 + 3 * car.car.carspeed, car.car.x);
		car.stop();
		car.updata();
		assertEquals(10 + 3 * car.car.carspeed, car.car.x);
	}

	@Test
	public void levelButtonShowsThePressedPictureWhileDown() {
		// The two images differ in size and colour, so w(), h() and the pixel show which one is
		// current. Pixel (6, 1) sits one pixel in from rect.x 5.
		Bitmap up = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		Bitmap down = Bitmap.createBitmap(30, 12, Bitmap.Config.ARGB_8888);
		up.eraseColor(Color.BLUE);
		down.eraseColor(Color.RED);
		LevelButton b = new LevelButton(up, down);
		b.rect.x = 5;
		b.pressdown();
		// While pressed, w() is the down image's width of 30, and after release h() is the up
		// image's height of 10.
		assertEquals(30, b.w());
		b.draw(new Canvas(screen), new Paint());
		assertEquals(Color.RED, screen.getPixel(6, 1));
		b.pressup();
		assertEquals(10, b.h());
		b.draw(new Canvas(screen), new Paint());
		assertEquals(Color.BLUE, screen.getPixel(6, 1));
	}

	@Test
	public void shopRowsShowTheirDataAndTheirButtonsCallBackWithTitleAndPosition() {
		DialogData dd = new DialogData();
		dd.xtitle = "Shop";
		dd.title = new String[] { "egg", "hay" };
		dd.con = new String[] { "an egg", "some hay" };
		dd.butname = new String[] { "buy egg", "buy hay" };
		dd.drableid = new int[] { R.drawable.waiting, R.drawable.dialogicon };
		dd.callback = new ButCallBack() {
			public void CallBack(String name, Object pos, Object other) {
				got.add(name + " " + pos + " " + other);
			}
		};
		Dialog dia = RDialog.showShopDialog(canvas(), dd);
		// Idling the main looper runs pending main-thread work so the list rows exist before they
		// are counted.
		ShadowLooper.idleMainLooper();
		assertTrue(dia.isShowing());
		ListView list = dia.findViewById(R.id.dialoglist1);
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("hay", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("some hay", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		Button buy = row.findViewById(R.id.button1);
		assertEquals("buy hay", buy.getText().toString());
		// Each button reports its row's title, the row position and -1, so clicking row 1 and then
		// row 0 gives "hay 1 -1" followed by "egg 0 -1".
		buy.performClick();
		list.getChildAt(0).findViewById(R.id.button1).performClick();
		assertEquals(List.of("hay 1 -1", "egg 0 -1"), got);
	}
}
