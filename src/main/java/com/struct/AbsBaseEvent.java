package com.struct;

/**
 * A piece of work queued on SysEng and run by the canvas on its next frame.
 */
public abstract class AbsBaseEvent {
	public abstract void exec();
}
