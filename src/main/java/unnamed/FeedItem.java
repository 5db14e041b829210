/*
 * Models one feed entry identified by its link. The constructor fixes the link and derives the key
 * from it with Md5Util.md5, while the title, description, publication date and categories stay
 * mutable. Categories are kept in a HashSet, so adding a name twice keeps one copy, and
 * getCategories returns the names in no set order.
 */
package unnamed;

import allone.ex01.client.util.Md5Util;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class FeedItem {
	private Date pubDate;

	private String title;

	private String description;

	private String link;

	private String key;

	private Set categories;

	public FeedItem(String link) {
		this.link = link;
		// The key depends only on the link, and neither has a setter, so two items built from the
		// same link always share a key.
		this.key = Md5Util.md5(link);
		this.categories = new HashSet();
	}

	public String getKey() {
		return this.key;
	}

	public void removeCategory(String category) {
		this.categories.remove(category);
	}

	public boolean hasCategories() {
		return this.categories.size() > 0;
	}

	public String[] getCategories() {
		// Each call builds a new array, so changing the array leaves the item's categories
		// untouched.
		return (String[]) this.categories.toArray(new String[0]);
	}

	public void addCategory(String category) {
		this.categories.add(category);
	}

	public boolean hasCategory(String category) {
		return this.categories.contains(category);
	}

	public void clearCategories() {
		this.categories.clear();
	}

	public Date getPubDate() {
		return this.pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink() {
		return this.link;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String toString() {
		return "title=" + title + ",description=" + description + ",link="
				+ link;
	}
}
