package com.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aimery.gdgame.chicken.R;
import com.main.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SoundTest extends GameTest {
	@Test
	public void musicPlaysAfterLoadingAndPausesWithTheGame() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.aimery.gdgame.chicken/" + R.raw.bgmusic),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		frames(1);
		assertNotNull(SoundManager.bgplayer);
		assertTrue(SoundManager.bgplayer.isPlaying());
		controller.pause();
		assertFalse(SoundManager.bgplayer.isPlaying());
		controller.resume();
		assertTrue(SoundManager.bgplayer.isPlaying());
	}
}
