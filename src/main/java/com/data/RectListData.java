/*
 * Pairs an untyped object with two indices, xidx and yidx.
 */
package com.data;

public class RectListData {
	public int xidx, yidx;
	public Object obj;
}
