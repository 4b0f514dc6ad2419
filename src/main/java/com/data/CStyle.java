package com.data;

/** A named set of enemy stats in a level file. */
public class CStyle {
	public String name;
	public int le, atk, def, blood, actw, speed, type;
}
