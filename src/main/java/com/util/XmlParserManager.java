/*
 * Reads an XML stream with a kXML pull parser and walks its events until the end of the document.
 * Each start tag has its attributes copied into a table, and "bv" and "page" tags have selected
 * attributes printed. Each end tag passes the tag name and the last text seen to the callback
 * given at construction. The table and the text persist between tags and between calls.
 */
package com.util;

import com.struct.NetCallBack;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;

public class XmlParserManager {

	private KXmlParser parser = null;
	private Hashtable hash = new Hashtable();
	private Hashtable hashtext = new Hashtable();
	private String body = "";
	NetCallBack callback;
	public XmlParserManager( NetCallBack callback ) {
		this.callback = callback;
	}
	public void ParserXml( InputStream ins ) throws Exception {
		parser = new KXmlParser();
		// Only the attribute table is emptied here, so attributes collect across all tags of one
		// document; a "page" tag without an id still sees the id of an earlier tag.
		hash.clear();
		parser.setInput(new InputStreamReader(ins));
		int eventCode = parser.getEventType();
		while( eventCode != KXmlParser.END_DOCUMENT ) {
			if ( eventCode == KXmlParser.START_DOCUMENT) {
				System.out.println("=================startdoc." + parser.getName());
			} else if ( eventCode == KXmlParser.END_DOCUMENT ) {
				System.out.println("=================enddoc." + parser.getName());
			} else if ( eventCode == KXmlParser.START_TAG ) {
				parserStartTag( parser );
			} else if ( eventCode == KXmlParser.END_TAG ) {
				parserEndTag( parser );
				System.out.println("end_tag." + parser.getName());
			} else if ( eventCode == KXmlParser.TEXT ) {
				// Each text event replaces the previous text, and nothing clears it at tags, so an
				// end tag with no text of its own reports the text seen before it.
				body = "" + parser.getText();
			}
			eventCode = parser.next();
		}
	}
	private void parserStartTag( KXmlParser parser ) throws Exception {
		
		int count = parser.getAttributeCount();
		for (int idx = 0; idx < count; idx++) {
			hash.put( parser.getAttributeName(idx), parser.getAttributeValue( idx ) );
		}	
		String data = parser.getName();
		if ( data.equals("bv") ) {
			String id = "none";
			String color = "none";
			String name = "none";
			if ( hash.containsKey("id") ) {
				id = (String)hash.get("id");
			}
			if ( hash.containsKey("color") ) {
				color = (String)hash.get("color");
			}
			if ( hash.containsKey("name") ) {
				name = (String)hash.get("name");
			}
			System.out.println("id." + id + " color." + color + " name."+ name);
		} else if ( data.equals("page") ) {
			String id = "none";
			String name = "none";
			if ( hash.containsKey("id") ) {
				id = (String)hash.get("id");
			}
			if ( hash.containsKey("title") ) {
				name = (String)hash.get("title");
			}
			System.out.println("id." + id + " title."+ name);
		} else if ( data.equals("input") ) {
		}
	}
	private void parserEndTag( KXmlParser parser ) throws Exception {
		String data = parser.getName();
		
		callback.callback( data, body );
	}
	
}
