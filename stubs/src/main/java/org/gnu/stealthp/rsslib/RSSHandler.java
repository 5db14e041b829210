/*
 * Stand-in for the RSS library org.gnu.stealthp.rsslib, which no package registry serves.
 * Written from the project's callers only: a SAX handler that collects the items of an RSS 2.0 channel.
 */
package org.gnu.stealthp.rsslib;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RSSHandler extends DefaultHandler {
	private final RSSChannel channel = new RSSChannel();
	private RSSItem item;
	private final StringBuilder text = new StringBuilder();

	public RSSChannel getRSSChannel() {
		return channel;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if ("item".equals(qName)) {
			item = new RSSItem();
		}
	}

	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) {
		if ("item".equals(qName)) {
			channel.getItems().add(item);
			item = null;
		} else if (item != null) {
			item.set(qName, text.toString().trim());
		}
		text.setLength(0);
	}
}
