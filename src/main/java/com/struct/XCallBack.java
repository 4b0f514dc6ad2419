/*
 * A completion signal, either bare or with a command string.
 */
package com.struct;

public interface XCallBack {
	public void CallBack();

	public void CallBack(String cmd);
}
