/*
 * Orders String news keys by the publication date of the cached items they name, newest first, for
 * use as a raw Comparator.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSourceManager;

import java.util.Comparator;

import unnamed.FeedItem;

class ReverseNewsComparator implements Comparator{
	
	final NewsTableModel tableModel;
	
	ReverseNewsComparator(NewsTableModel tableModel){
		this.tableModel = tableModel;
	}

	// newest publication date first; missing items sort before present ones
	public int compareKeys(String key1, String key2) {
		FeedItem item1 = NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(key1);
		FeedItem item2 = NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(key2);
		// The same reference on both sides counts as equal, and that includes two keys that both
		// have no cached item.
		if(item1 == item2)
			return 0;
		if(item1==null)
			return -1;
		if(item2==null)
			return 1;
		// The arguments are swapped to reverse the order: if key1's item is older, the result is
		// positive and key1 sorts after key2.
		return item2.getPubDate().compareTo(item1.getPubDate());
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Any argument that is not a String throws ClassCastException.
		return compareKeys((String)o1, (String)o2);
	}
}
