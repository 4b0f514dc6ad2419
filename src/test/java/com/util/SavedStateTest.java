/*
 * Tests saved state on a simulated card: preference getters before and after setting, files
 * written to and read from the game folder, the free-space limit on saving, and the music value
 * kept in a file. Each test starts with the card mounted and 1000 free blocks of 4096 bytes.
 */
package com.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
	Context con = RuntimeEnvironment.getApplication();

	@Before
	public void mountedCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
		freeBlocks(1000);
	}

	/** Free space on the card in blocks of ShadowStatFs.BLOCK_SIZE (4096) bytes. */
	static void freeBlocks(int n) {
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, n, n);
	}

	@Test
	public void preferencesReadTheirDefaultsThenWhatWasSaved() {
		// Defaults before anything is saved: level 1, closed, zero counters, mark 1, ads shown,
		// first-run flags set.
		assertEquals(1, Set.getChickenCurrentLevel(con, "chicken-003.png"));
		assertFalse(Set.getChickenIsopen(con, "chicken-003.png"));
		assertFalse(Set.getLevelOpen(con, 3));
		// The four counters are checked as one sum.
		assertEquals(0, Set.getPoint(con) + Set.gettotalPoint(con) + Set.getCurMaxLevel(con) + Set.getValue(con, "sound"));
		assertEquals(1, Set.getCurlevelMark(con, 2));
		assertEquals(0, Set.getAdtime(con));
		assertTrue(Set.getShowad(con));
		assertTrue(StorageTools.getFirst(con) && StorageTools.getDeldocment(con));
		Set.setChickenCurrentLevel(con, "chicken-003.png", 4);
		Set.setChickenisopen(con, "chicken-003.png", true);
		Set.setLevelOpen(con, 3, true);
		Set.setPoint(con, 120);
		Set.settotalPoint(con, 900);
		Set.setCurlevelMark(con, 2, 7);
		Set.setCurMaxLevel(con, 4);
		// 2^40 is beyond int, so the ad time round trip needs a long.
		Set.setAdtime(con, 1L << 40);
		Set.setShowad(con, false);
		Set.setValue(con, "sound", 5);
		StorageTools.setFirst(con, false);
		assertEquals(4, Set.getChickenCurrentLevel(con, "chicken-003.png"));
		assertTrue(Set.getChickenIsopen(con, "chicken-003.png"));
		assertTrue(Set.getLevelOpen(con, 3));
		assertEquals(120, Set.getPoint(con));
		assertEquals(900, Set.gettotalPoint(con));
		assertEquals(7, Set.getCurlevelMark(con, 2));
		assertEquals(4, Set.getCurMaxLevel(con));
		assertEquals(1L << 40, Set.getAdtime(con));
		assertFalse(Set.getShowad(con));
		assertEquals(5, Set.getValue(con, "sound"));
		assertFalse(StorageTools.getFirst(con));
		// Other keys keep their defaults.
		assertTrue(StorageTools.getDeldocment(con));
		assertEquals(1, Set.getChickenCurrentLevel(con, "chicken-004.png"));
		assertFalse(Set.getChickenIsopen(con, "chicken-004.png"));
		assertFalse(Set.getLevelOpen(con, 4));
		assertEquals(1, Set.getCurlevelMark(con, 3));
		assertEquals(0, Set.getValue(con, "music"));
	}

	@Test
	public void fileIsSavedToTheGameFolderAndReadBack() {
		byte[] data = { 1, 2, 3, 4, 5 };
		assertTrue(StorageTools.saveFileToSd("a.bin", data));
		assertTrue(new File(StorageTools.getSdPath(), "a.bin").isFile());
		assertTrue(StorageTools.getFileExists("a.bin"));
		assertEquals(5, StorageTools.getFileLenght("a.bin"));
		assertArrayEquals(data, StorageTools.readFileForSdpath(StorageTools.getSdPath() + "/a.bin"));
		// Saving again replaces the content instead of appending to it.
		assertTrue(StorageTools.saveFileToSd("a.bin", new byte[] { 9 }));
		assertArrayEquals(new byte[] { 9 }, StorageTools.readFileForSdpath(StorageTools.getSdPath() + "/a.bin"));
		assertArrayEquals(new byte[] { 9 }, StorageTools.getByte(StorageTools.readFileForSdpath2(StorageTools.getSdPath() + "/a.bin")));
		StorageTools.delFile("a.bin");
		assertFalse(StorageTools.getFileExists("a.bin"));
		// A missing file reads as null and its length as -1.
		assertNull(StorageTools.readFileForSdpath(StorageTools.getSdPath() + "/a.bin"));
		assertEquals(-1, StorageTools.getFileLenght("a.bin"));
		StorageTools.saveFileToSd("b.bin", data);
		// delDocment removes the files and leaves the game folder in place.
		StorageTools.delDocment();
		assertFalse(StorageTools.getFileExists("b.bin"));
		assertTrue(new File(StorageTools.getSdPath()).isDirectory());
	}

	@Test
	public void saveKeepsOneMebibyteFreeAndNeedsAMountedCard() {
		// 257 blocks are 1,052,672 bytes, 4096 above one mebibyte: 4095 bytes leave more than a
		// mebibyte and are saved, 4096 would leave exactly one and are refused.
		freeBlocks(257);
		assertEquals(257 * 4096L, StorageTools.readSDCard_space());
		assertTrue(StorageTools.saveFileToSd("c.bin", new byte[4095]));
		assertFalse(StorageTools.saveFileToSd("d.bin", new byte[4096]));
		// A refused save writes nothing.
		assertFalse(StorageTools.getFileExists("d.bin"));
		freeBlocks(256);
		// At 256 blocks the card holds exactly one mebibyte, so even one byte is refused.
		assertFalse(StorageTools.saveFileToSd("d.bin", new byte[1]));
		freeBlocks(1000);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(StorageTools.getHaveSd());
		// An unmounted card reports -1 space and hides existing files; a read-only card also
		// refuses saves.
		assertEquals(-1, StorageTools.readSDCard_space());
		assertFalse(StorageTools.saveFileToSd("d.bin", new byte[1]));
		assertFalse(StorageTools.getFileExists("c.bin"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertFalse(StorageTools.saveFileToSd("d.bin", new byte[1]));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Remounting shows c.bin again.
		assertTrue(StorageTools.getFileExists("c.bin"));
		assertFalse(StorageTools.getFileExists("d.bin"));
	}

	@Test
	public void musicSettingRoundTripsThroughTheGameFolder() {
		assertEquals(0, MusicBi.getMusicBi());
		// 70000 does not fit in 16 bits, so the value read back proves it is kept in full in
		// score.db.
		MusicBi.saveMusicBi(70000);
		assertTrue(StorageTools.getFileExists("score.db"));
		assertEquals(70000, MusicBi.getMusicBi());
	}
}
