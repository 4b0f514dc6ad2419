/*
 * Checks start-up: the loading page is still shown after the first frame, and the stage-select
 * page replaces it on the second.
 */
package com.main;

import static org.junit.Assert.assertTrue;

import com.view.ChoseLevelPage;
import com.view.LoadPage;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void loadingPageThenStageSelect() {
		assertTrue(page() instanceof LoadPage);
		frames(1);
		assertTrue(page() instanceof LoadPage);
		frames(1);
		assertTrue(page() instanceof ChoseLevelPage);
	}
}
