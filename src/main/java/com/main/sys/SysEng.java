package com.main.sys;

import com.struct.AbsBaseEvent;

import java.util.Vector;

/**
 * The event queue. The canvas runs it once a frame, in order; events added while it runs wait for
 * the next frame.
 */
public class SysEng {
	static SysEng sysEng;
	Vector<AbsBaseEvent> events = new Vector<AbsBaseEvent>();

	public static synchronized SysEng getInstance() {
		if (sysEng == null) {
			sysEng = new SysEng();
		}
		return sysEng;
	}

	public void addEvent(AbsBaseEvent event) {
		events.add(event);
	}

	public void runEvents() {
		Vector<AbsBaseEvent> now;
		synchronized (events) {
			now = new Vector<AbsBaseEvent>(events);
			events.clear();
		}
		for (AbsBaseEvent event : now) {
			event.exec();
		}
	}
}
