/*
 * Receives a named text result.
 */
package com.struct;

public interface NetCallBack {
	public void callback(String name, String text);
}
