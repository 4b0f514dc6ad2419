/*
 * Receives a named item with an untyped payload, as ParserLevelEvent sends tags.
 */
package com.game.struct;

public interface GCallBack {
	public void GCallBack(String name, Object obj);
}
