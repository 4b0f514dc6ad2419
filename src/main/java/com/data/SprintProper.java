/*
 * Plain holder of attack, shield, blood, attack width, speed, level and channel.
 */
package com.data;

public class SprintProper {
	public int attack;
	public int shield;
	public int maxblood;
	public int curblood;
	public int attackW;
	public int speed;
	public int level;
	public int channel;
}
