/*
 * Stand-in: the kxml2 pull parser under the package name that the game imports. All the work is
 * done by the served org.kxml2.io.KXmlParser (net.sf.kxml:kxml2) that this class extends.
 */
package com.org.kxml2.io;

public class KXmlParser extends org.kxml2.io.KXmlParser {
}
