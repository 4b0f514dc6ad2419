/*
 * Walks a RectList cursor over numbered items laid out three to a row and checks its column, row,
 * current item and which cell reads as chosen after each move.
 */
package com.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class RectListTest {
	static RectList grid(int total) {
		Integer[] items = new Integer[total];
		for (int i = 0; i < total; i++)
			items[i] = i;
		RectList r = new RectList();
		// Three per row: 7 items make rows 0 1 2, 3 4 5 and 6, so ymax is 3.
		r.init(items, total, 3);
		return r;
	}

	static void at(RectList r, int x, int y, int item) {
		assertEquals(x, r.curXidx);
		assertEquals(y, r.curYidx);
		assertEquals(item, r.getCurRectData().obj);
		assertTrue(r.ischoose(r.rectdata[item]));
	}

	@Test
	public void cursorClampsAtTheEdgesAndSnapsToTheLastItem() {
		// 0 1 2 / 3 4 5 / 6
		RectList r = grid(7);
		assertEquals(3, r.ymax);
		r.left();
		r.up();
		at(r, 0, 0, 0);
		r.rigth();
		r.rigth();
		r.rigth();
		at(r, 2, 0, 2);
		r.down();
		at(r, 2, 1, 5);
		assertFalse(r.ischoose(r.rectdata[2]));
		r.down();
		// Row 2 holds only item 6, so moving down from column 2 lands on it at column 0.
		at(r, 0, 2, 6);
		r.rigth();
		at(r, 0, 2, 6);
		r.down();
		at(r, 0, 2, 6);
		r.up();
		r.rigth();
		at(r, 1, 1, 4);
		RectList full = grid(6);
		assertEquals(2, full.ymax);
		// A full last row keeps the column, and a down past the last row is ignored: two downs and
		// two rights reach item 5.
		full.down();
		full.down();
		full.rigth();
		full.rigth();
		at(full, 2, 1, 5);
	}
}
