/*
 * Fetches and parses an RSS document from the configured URL with rsslib and turns each RSSItem
 * into a FeedItem tagged with this source's name. getItems opens the URL, runs RSSParser with an
 * RssFeedHandler and maps the parsed items in feed order through toFeedItem. Any failure,
 * including a checked exception, reaches the caller unwrapped through sneakyThrow.
 */
package unnamed;

import allone.ex01.client.util.TimeUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.gnu.stealthp.rsslib.RSSItem;
import org.gnu.stealthp.rsslib.RSSParser;

public class RssFeedSource implements FeedSource {

	private String url;
	private String name;

	public RssFeedSource(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return this.name;
	}

	public String getUrl() {
		return this.url;
	}

	public FeedItem[] getItems() {
		URL location = null;
		RssFeedHandler handler = null;
		try {
			handler = new RssFeedHandler();
			location = new URL(this.getUrl());
			RSSParser.parseXmlFile(location, handler, true);
			handler.getFeed();
			LinkedList items = handler.getFeed().getItems();
			List results = new ArrayList();
			for (int i = 0; i < items.size(); i++) {
				results.add(this.toFeedItem((RSSItem) items.get(i)));
			}
			return (FeedItem[]) results.toArray(new FeedItem[0]);
		} catch (Throwable t) {
			// sneakyThrow always throws; the throw keyword only tells the compiler that getItems
			// cannot fall through here.
			throw sneakyThrow(t);
		}
	}

	private FeedItem toFeedItem(RSSItem item) {
		String title = item.getTitle();
		String link = item.getLink();
		String pubDate = item.getPubDate();
		Date publishDate = null;
		// A missing or empty pubDate means the current time; otherwise the trimmed text goes to
		// TimeUtil.parseRSSPubDate.
		if (pubDate == null || pubDate.length() == 0) {
			publishDate = new Date();
		} else {
			publishDate = TimeUtil.parseRSSPubDate(pubDate.trim());
		}

		// This also covers text that TimeUtil cannot parse, so every returned item has a non-null
		// publication date.
		if (publishDate == null) {
			publishDate = new Date();
		}
		String description = item.getDescription();
		FeedItem fi = new FeedItem(link);
		fi.setDescription(description);
		fi.setPubDate(publishDate);
		fi.setTitle(title);
		// The source name becomes a category, so in main each item would carry "SAF".
		fi.addCategory(this.name);
		return fi;
	}

	/**
	 * Manual check: prints a parsed sample date and a replaceAll result, then fetches one feed and
	 * prints the stack trace of any exception.
	 */
	public static void main(String[] args) {
		System.out.println(TimeUtil.parseRSSPubDate("Wed, 15 Dec 2010 18:21:38 +0800"));
		
		System.out.println("Wes, asd".replaceAll("Wes,", "Wed,"));
		
		RssFeedSource fi = new RssFeedSource("SAF","http://www.gold678.com/news/rss/101.xml");
		
		try {
			fi.getItems();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is rethrown as is, with
		// its own type and stack trace.
		throw (T) thrown;
	}

}
