package allone.ex01.client.news;

import allone.ex01.client.frame.component.ColumnComparator;

import unnamed.FeedItem;

public class NewsSortComparator extends ColumnComparator {

	/**
	 * Column 0 orders by publication date, column 1 by title, as NewsTableModel's headers and
	 * NewsTableCellRenderer show them; any other column treats all items as equal. A null title or
	 * date throws.
	 */
	public int compareItems(FeedItem o1, FeedItem o2) {
		int fieldValue = 0;
		switch (this.column) {
		case 0:
			fieldValue = o1.getPubDate().compareTo(o2.getPubDate());
			break;
		case 1:
			fieldValue = o1.getTitle().compareTo(o2.getTitle());
		default:
			break;
		}
		return fieldValue;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((FeedItem) o1, (FeedItem) o2);
	}
}
