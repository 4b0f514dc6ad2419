/*
 * Runs the game and checks the sound players: background music plays after the first frame and
 * follows the activity's pause and resume, and each effect method plays the raw resource of its
 * own player.
 */
package com.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.aimery.gdgame.chicken.R;
import com.main.GameTest;

import org.junit.Test;

public class SoundTest extends GameTest {
	@Test
	public void musicPlaysAfterLoadingAndPausesWithTheGame() {
		frames(1);
		assertTrue(SoundManager.bgplayer.isPlaying());
		controller.pause();
		assertFalse(SoundManager.bgplayer.isPlaying());
		controller.resume();
		assertTrue(SoundManager.bgplayer.isPlaying());
	}

	@Test
	public void eachEffectPlaysItsOwnSound() {
		frames(1);
		SoundManager.playclicktitle();
		SoundManager.playbutclick();
		SoundManager.playfail();
		SoundManager.playsuc();
		// Each player is checked for its own resource, so a method that plays through the wrong
		// player fails here.
		assertTrue(shadowOf(SoundManager.clickPlay).wasResourcePlayed(R.raw.clicktitle));
		assertTrue(shadowOf(SoundManager.butclick).wasResourcePlayed(R.raw.butclick));
		assertTrue(shadowOf(SoundManager.fail).wasResourcePlayed(R.raw.fail));
		assertTrue(shadowOf(SoundManager.suc).wasResourcePlayed(R.raw.suc));
	}
}
