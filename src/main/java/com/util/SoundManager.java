/*
 * Plays looping background music and four short sound effects. init must run first to create the
 * MediaPlayer and one SoundPool for each effect. Until then, and after clear, the effect methods
 * do nothing because their pool is null. The isplayingbg flag stops playbg and paushbg from
 * repeating a start or a pause, and clear stops the music and releases every player.
 */
package com.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.aimery.gdgame.chicken.R;

public final class SoundManager 
{
	static boolean isplayingbg=false;
	//音乐设置
static MediaPlayer bgplayer;	
static SoundPool clickPlay;
static int clickPlayid;
static SoundPool butclick;
static int butclickid;
static SoundPool  fail;
static int failid;
static SoundPool  suc;
static int sucid;
	
	public static void init(Context con)
	{
		bgplayer = MediaPlayer.create(con, R.raw.bgmusic);
		if (bgplayer != null)
		{
			bgplayer.setLooping(true);
		}
		// Each pool allows one stream, so playing an effect again ends its earlier stream, while
		// the separate pools let different effects overlap.
		clickPlay = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickPlayid = clickPlay.load(con, R.raw.clicktitle, 1);
		butclick = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		butclickid = butclick.load(con, R.raw.butclick, 1);
		fail = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		failid = fail.load(con, R.raw.fail, 1);
		suc = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		sucid = suc.load(con, R.raw.suc, 1);
	}
	
	public static void playclicktitle() 
	{
		play(clickPlay, clickPlayid);
	}
	
	public static void playbutclick() 
	{
		play(butclick, butclickid);
	}
	
	public static void playfail() 
	{
		play(fail, failid);
	}
	
	
	public static void playsuc() 
	{
		play(suc, sucid);
	}
	
	
	public static void playbg() 
	{
		if (bgplayer != null && !isplayingbg)
		{
			bgplayer.start();
			isplayingbg = true;
		}
	}
	
	public static void paushbg()
	{
		if (bgplayer != null && isplayingbg)
		{
			bgplayer.pause();
			isplayingbg = false;
		}
	}
	
	
	public static void stopbg()
	{
		if (bgplayer != null && isplayingbg)
		{
			bgplayer.stop();
		}
		isplayingbg = false;
	}
	
	
	static void play(SoundPool pool, int id)
	{
		if (pool != null)
		{
			// Plays at full left and right volume with priority 0, no loop and normal speed.
			pool.play(id, 1, 1, 0, 0, 1);
		}
	}

	public static void clear()
	{
		stopbg();
		if (bgplayer != null)
		{
			bgplayer.release();
			bgplayer = null;
		}
		// init creates the four pools together and they are released together, so checking
		// clickPlay alone covers all of them.
		if (clickPlay != null)
		{
			clickPlay.release();
			butclick.release();
			fail.release();
			suc.release();
			clickPlay = null;
			butclick = null;
			fail = null;
			suc = null;
		}
	}
}
