/*
 * Stand-in for the RSS library org.gnu.stealthp.rsslib, which no package registry serves.
 * Written from the project's callers only: one <item> of an RSS 2.0 channel.
 */
package org.gnu.stealthp.rsslib;

public class RSSItem {
	private String title;
	private String link;
	private String pubDate;
	private String description;

	void set(String tag, String value) {
		if ("title".equals(tag))
			title = value;
		else if ("link".equals(tag))
			link = value;
		else if ("pubDate".equals(tag))
			pubDate = value;
		else if ("description".equals(tag))
			description = value;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getDescription() {
		return description;
	}
}
