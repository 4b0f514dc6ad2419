/*
 * A plain rectangle: corner x, y with width w and height h.
 */
package com.data;

public class XRect {
	public int x, y, w, h;
}
