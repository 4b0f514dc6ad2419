/*
 * One shared cache of decoded drawables keyed by resource id, built on the context of the first
 * getInstance call.
 */
package com.main.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Hashtable;

/**
 * Decodes drawables once and keeps them.
 */
public class Res {
	static Res res;
	Context con;
	Hashtable<Integer, Bitmap> bitmaps = new Hashtable<Integer, Bitmap>();

	public static synchronized Res getInstance(Context con) {
		if (res == null) {
			res = new Res(con);
		}
		return res;
	}

	Res(Context con) {
		this.con = con;
	}

	public Bitmap getresBitmap(int id) {
		Bitmap b = bitmaps.get(id);
		// Decodes on the first request only; later calls for the same id return the same bitmap.
		if (b == null) {
			b = BitmapFactory.decodeResource(con.getResources(), id);
			bitmaps.put(id, b);
		}
		return b;
	}
}
