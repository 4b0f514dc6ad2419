package com.data;

/** One enemy spawn of a level file. */
public class ChickenLevel {
	public int num, channel, time;
	public String name;
	public int le, atk, def, blood, actw, speed, type;
}
