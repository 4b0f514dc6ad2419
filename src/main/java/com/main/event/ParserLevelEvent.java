/*
 * Runs on the event queue, so the level is read on the drawing thread between frames. The callback
 * gets each start tag in document order, with a fresh table per tag that it may keep.
 */
package com.main.event;

import android.content.Context;

import com.game.struct.GCallBack;
import com.struct.AbsBaseEvent;
import com.util.P;

import java.io.InputStreamReader;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;

/**
 * Reads a level file from the assets and hands every start tag, with its attributes, to the
 * callback.
 */
public class ParserLevelEvent extends AbsBaseEvent {
	GCallBack callback;
	Context con;
	String path;

	public ParserLevelEvent(GCallBack callback, Context con, String path) {
		this.callback = callback;
		this.con = con;
		this.path = path;
	}

	@Override
	public void exec() {
		try {
			KXmlParser parser = new KXmlParser();
			parser.setInput(new InputStreamReader(con.getAssets().open(path)));
			for (int ev = parser.getEventType(); ev != KXmlParser.END_DOCUMENT; ev = parser.next()) {
				if (ev == KXmlParser.START_TAG) {
					Hashtable<String, String> hash = new Hashtable<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						hash.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					// End tags and text are skipped; a tag without attributes arrives with an
					// empty table.
					callback.GCallBack(parser.getName(), hash);
				}
			}
		} catch (Exception e) {
			// A read or parse error stops the walk; tags already handed over stay delivered.
			P.debug("level " + path + ": " + e);
		}
	}
}
