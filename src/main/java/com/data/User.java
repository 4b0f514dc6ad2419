package com.data;

import java.util.Hashtable;

public class User {
	public int gold;
	public int curfood;
	public int maxfood;
	public int point;
	public int totlepoint;
	/** Points earned in the current battle. */
	public int mypoint;
	public int homelevel = 1;
	public int Level;
	public int Lsmall;
	/** Lane to the number of archers or workers in it. */
	public Hashtable<Integer, Integer> channelNumHash = new Hashtable<Integer, Integer>();

	public void addfood() {
		curfood++;
	}

	public void cutfood() {
		curfood--;
	}
}
