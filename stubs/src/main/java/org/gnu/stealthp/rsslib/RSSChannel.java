/*
 * Stand-in for the RSS library org.gnu.stealthp.rsslib, which no package registry serves.
 * Written from the project's callers only: the <channel> of an RSS 2.0 document and its items.
 */
package org.gnu.stealthp.rsslib;

import java.util.LinkedList;

public class RSSChannel {
	private final LinkedList items = new LinkedList();

	public LinkedList getItems() {
		return items;
	}
}
