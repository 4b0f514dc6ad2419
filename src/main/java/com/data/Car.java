/*
 * Holds a bitmap, its box, start and end times, a status and a speed.
 */
package com.data;

import android.graphics.Bitmap;

public class Car {
	public Bitmap bitmap;
	public int x, y, w, h;
	public long starttime, endtime;
	public int Status;
	public int carspeed = 2;
}
