/*
 * Receives a button's name with two untyped payloads.
 */
package com.struct;

public interface ButCallBack {
	public void CallBack(String butname, Object obj, Object obj2);
}
