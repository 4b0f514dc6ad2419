/*
 * Loads an animated picture from a .sa asset and draws the current frame of an action at a
 * position, scaled by scale/256. The first sprite built for a file parses it and, on success,
 * stores itself in a static cache. Later sprites of that file share its bitmap, action table and
 * first action, while position, action, frame, scale and visibility stay per instance. Callers run
 * init after construction, pick actions with setAction, step with nextFrame and draw each tick.
 * Each visible draw also refreshes the collide box from the position and the current action's
 * size.
 */
package com.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.util.P;

import java.io.InputStreamReader;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;

/**
 * An animated picture read from a .sa asset: &lt;sa image="NAME.png"&gt; holding one
 * &lt;action name x y w h frames/&gt; per action. Frame i of an action is the rectangle
 * (x + i*w, y, w, h) of the image. scale is in 256ths, 256 drawing the frames as they are.
 */
public class Sprite {
	public int x, y, w, h;
	/**
	 * The box from the last draw, refreshed by setCollideRect; it goes stale while the sprite is
	 * invisible.
	 */
	public int collideX, collideY, collideW, collideH;
	Context con;
	Bitmap bitmap;
	/** action name to {x, y, w, h, frames} */
	Hashtable<String, int[]> actions = new Hashtable<String, int[]>();
	String first;
	String action;
	int frame;
	/**
	 * Applied to every width and height read from the action table, never to the source frames.
	 */
	int scale = 256;
	boolean visible = true;
	/** Files already read, so each .sa and its picture are loaded once. */
	static Hashtable<String, Sprite> loaded = new Hashtable<String, Sprite>();

	public Sprite(Context con, String saname, String action) {
		this(con, saname, action, 256);
	}

	public Sprite(Context con, String saname, String action, int scale) {
		this.con = con;
		this.action = action;
		this.scale = scale;
		// With no file name the sprite has no bitmap and an empty action table, so its sizes read
		// 0 and its draws do nothing.
		if (saname == null) {
			return;
		}
		// The cache is keyed by file name only, so sprites of one file at different scales still
		// share the unscaled table.
		Sprite done = loaded.get(saname);
		if (done == null) {
			done = this;
			try {
				KXmlParser parser = new KXmlParser();
				parser.setInput(new InputStreamReader(con.getAssets().open(saname)));
				for (int ev = parser.getEventType(); ev != KXmlParser.END_DOCUMENT; ev = parser.next()) {
					if (ev != KXmlParser.START_TAG) {
						continue;
					}
					if (parser.getName().equals("sa")) {
						// The image attribute names a second asset, decoded into this sprite's
						// bitmap.
						bitmap = BitmapFactory.decodeStream(con.getAssets().open(parser.getAttributeValue(null, "image")));
					} else if (parser.getName().equals("action")) {
						String name = parser.getAttributeValue(null, "name");
						// The first action in the file becomes the default that init picks when no
						// action was given.
						if (first == null) {
							first = name;
						}
						// Stored as {x, y, w, h, frames}; a later action with the same name
						// replaces the earlier one.
						actions.put(name, new int[] { Integer.parseInt(parser.getAttributeValue(null, "x")),
								Integer.parseInt(parser.getAttributeValue(null, "y")),
								Integer.parseInt(parser.getAttributeValue(null, "w")),
								Integer.parseInt(parser.getAttributeValue(null, "h")),
								Integer.parseInt(parser.getAttributeValue(null, "frames")) });
					}
				}
				// Reached only after the whole file parsed, so a file that fails is not cached and
				// the next sprite of it reads it again.
				loaded.put(saname, this);
			} catch (Exception e) {
				P.debug("missing sprite file " + saname + ": " + e);
			}
		}
		// On a cache hit these take the shared bitmap and table; when this sprite has just parsed
		// the file they assign its own fields back.
		bitmap = done.bitmap;
		actions = done.actions;
		first = done.first;
	}

	public void init() {
		// init must run after constructing with a null action, as CreateMyArmyEvent does;
		// otherwise getTotalFrame and the draws find no action.
		frame = 0;
		visible = true;
		if (action == null) {
			action = first;
		}
	}

	public Context getContext() {
		return con;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void Move(int dx, int dy) {
		x += dx;
		y += dy;
	}

	/** Resets the frame only when the action changes. */
	public void setAction(String action) {
		// Passing the current action keeps the frame, so calling this every tick does not restart
		// the animation.
		if (action != null && !action.equals(this.action)) {
			this.action = action;
			frame = 0;
		}
	}

	public String getAction() {
		return action;
	}

	public void nextFrame() {
		int total = getTotalFrame();
		// Wraps to 0 after the last frame, e.g. with 4 frames, 3 goes to 0; an unknown action
		// holds it at 0.
		frame = total > 0 ? (frame + 1) % total : 0;
	}

	public int getCurFrames() {
		return frame;
	}

	public int getTotalFrame() {
		int[] a = action == null ? null : actions.get(action);
		return a == null ? 0 : a[4];
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getW(String action) {
		int[] a = action == null ? null : actions.get(action);
		// Integer division: w 40 at scale 128 gives 20, and at 384 gives 60.
		return a == null ? 0 : a[2] * scale / 256;
	}

	public int getH(String action) {
		int[] a = action == null ? null : actions.get(action);
		return a == null ? 0 : a[3] * scale / 256;
	}

	public int getW() {
		return getW(action);
	}

	public int getH() {
		return getH(action);
	}

	/** The widest frame of all actions. */
	public int getMaxW() {
		int max = 0;
		for (int[] a : actions.values()) {
			max = Math.max(max, a[2] * scale / 256);
		}
		return max;
	}

	/** The horizontal gap between the two boxes, 0 when they overlap. */
	public int getDistanceX(Sprite s) {
		// Uses each sprite's current action width, e.g. x 0, w 30 and s.x 50 give 50 - 30 = 20,
		// while the other term is negative.
		return Math.max(0, Math.max(s.x - (x + getW()), x - (s.x + s.getW())));
	}

	public void setCollideRect() {
		collideX = x;
		collideY = y;
		collideW = getW();
		collideH = getH();
	}

	public void draw(Canvas c, Paint p) {
		if (visible) {
			setCollideRect();
			drawWithXY(frame, action, c, p, x, y);
		}
	}

	/**
	 * Moves the sprite, sizes its collide box by the current action, and draws the given action at
	 * the current frame index.
	 */
	public void draw(String action, Canvas c, Paint p, int x, int y) {
		this.x = x;
		this.y = y;
		setCollideRect();
		drawWithXY(frame, action, c, p, x, y);
	}

	public void drawwithWH(String action, Canvas c, Paint p, int x, int y, int w, int h) {
		drawFrame(frame, action, c, p, x, y, w, h);
	}

	public void drawWithXY(int frame, String action, Canvas c, Paint p, int x, int y) {
		drawFrame(frame, action, c, p, x, y, getW(action), getH(action));
	}

	void drawFrame(int frame, String action, Canvas c, Paint p, int x, int y, int w, int h) {
		int[] a = action == null ? null : actions.get(action);
		if (a != null && bitmap != null) {
			// The index wraps by this action's frame count, so x 0, w 32, 4 frames and frame 5
			// take column 1 at sx 32.
			int sx = a[0] + frame % a[4] * a[2];
			c.drawBitmap(bitmap, new Rect(sx, a[1], sx + a[2], a[1] + a[3]), new Rect(x, y, x + w, y + h), p);
		}
	}
}
