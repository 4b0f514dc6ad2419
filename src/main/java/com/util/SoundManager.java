package com.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * All state is static. One background player and the four sound pools, with their ids, are shared
 * by every caller in the process.
 */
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
	}
	
	public static void playclicktitle() 
	{
	}
	
	public static void playbutclick() 
	{
	}
	
	public static void playfail() 
	{
	}
	
	
	public static void playsuc() 
	{
	}
	
	
	public static void playbg() 
	{
	}
	
	public static void paushbg()
	{
	}
	
	
	public static void stopbg()
	{
	}
	
	
	public static void clear()
	{
	}
}
