/*
 * Stand-in for the RSS library org.gnu.stealthp.rsslib, which no package registry serves.
 * Written from the project's callers only: parses an RSS document with the JDK's SAX parser into a handler.
 */
package org.gnu.stealthp.rsslib;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

public class RSSParser {

	public static void parseXmlFile(URL url, RSSHandler handler, boolean validate) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
		factory.setValidating(validate);
		InputStream in = url.openStream();
		try {
			factory.newSAXParser().parse(in, handler);
		} finally {
			in.close();
		}
	}
}
