/*
 * Shows a happy dialog through MainPage.showhappydialog on a bare Robolectric Activity, then
 * fetches it back from ShadowDialog to check that the title, content and both button texts come
 * from the HappyDialogData fields and that clicking either button closes it.
 */
package com.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.aimery.gdgame.chicken.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HappyDialogTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	MainPage page = new MainPage();

	/**
	 * HappyDialogData is an inner class, so it is created through the page instance; the returned
	 * dialog is simply the most recently shown one.
	 */
	Dialog show(String yes, String no) {
		MainPage.HappyDialogData dd = page.new HappyDialogData();
		dd.title = "Well done";
		dd.content = "All stages cleared";
		dd.leftcmd = yes;
		dd.rightcmd = no;
		page.showhappydialog(activity, dd);
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void buttonsCarryTheTextsAndEitherOneClosesTheDialog() {
		Dialog d = show("Again", "Later");
		assertTrue(d.isShowing());
		assertEquals("Well done", text(d, R.id.diatitle));
		assertEquals("All stages cleared", text(d, R.id.diacon));
		assertEquals("Again", text(d, R.id.yes));
		assertEquals("Later", text(d, R.id.no));
		((Button) d.findViewById(R.id.yes)).performClick();
		assertFalse(d.isShowing());
		// A second dialog is shown because the first is already closed, so the no button is tested
		// on a fresh one.
		d = show("a", "b");
		((Button) d.findViewById(R.id.no)).performClick();
		assertFalse(d.isShowing());
	}
}
