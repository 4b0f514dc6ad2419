/*
 * Called with a sprite, an action name and a payload.
 */
package com.struct;

import com.game.Sprite;

public interface AttackCallBack {
	public void acallback(Sprite s, String act, Object obj);
}
