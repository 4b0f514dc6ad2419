/*
 * Feeds XML strings to XmlParserManager and records each callback as name=text, checking which
 * text comes with each closing tag and what is reported before a parse error.
 */
package com.util;

import static org.junit.Assert.*;

import com.struct.NetCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlParserManagerTest {
	List<String> got = new ArrayList<String>();
	XmlParserManager xml = new XmlParserManager(new NetCallBack() {
		public void callback(String name, String text) {
			got.add(name + "=" + text);
		}
	});

	void parse(String s) throws Exception {
		xml.ParserXml(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	@Test
	public void closingTagsComeWithTheLastText() throws Exception {
		parse("<page id=\"1\"><bv id=\"2\">one</bv><input/><t> two &amp; 3 </t></page>");
		// Each closing tag reports the last text read: the empty input repeats bv's one and page
		// repeats t's text; the entity is decoded and the spaces kept.
		assertEquals(List.of("bv=one", "input=one", "t= two & 3 ", "page= two & 3 "), got);
	}

	@Test
	public void anEmptyDocumentReportsEmptyTextAndBrokenXmlThrowsAfterTheGoodPart() throws Exception {
		parse("<e/>");
		// With no text read, the name comes with an empty string.
		assertEquals(List.of("e="), got);
		got.clear();
		try {
			parse("<a><b>x</b></c>");
			fail();
		} catch (Exception e) {
			// The mismatched </c> throws, but b's callback has already been made.
			assertEquals(List.of("b=x"), got);
		}
	}
}
