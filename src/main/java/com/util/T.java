package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

public class T {
	static Random random = new Random();

	/** A copy of bmp turned by degrees about (px, py). */
	public static Bitmap rotate(Bitmap bmp, int px, int py, int degrees) {
		Matrix m = new Matrix();
		m.setRotate(degrees, px, py);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
	}

	/** True when the two rectangles overlap. */
	public static boolean checkRectCollide(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** A random non-negative int. */
	public static int getRand() {
		return random.nextInt(Integer.MAX_VALUE);
	}

	public static String getString(Context con, int id) {
		return con.getString(id);
	}

	/** The lines of str that each fit in width. */
	public static Vector<String> splitStr(Paint p, String str, int width) {
		Vector<String> lines = new Vector<String>();
		for (int start = 0; start < str.length();) {
			int n = Math.max(1, p.breakText(str, start, str.length(), true, width, null));
			lines.add(str.substring(start, start + n));
			start += n;
		}
		return lines;
	}
}
