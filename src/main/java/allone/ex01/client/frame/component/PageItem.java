/*
 * Combo entry for one zero-based page index; it compares equal by index alone and shows the page
 * label plus a one-based "n/total" read from box.pageNum at display time, e.g. index 0 of 4 shows
 * "1/4".
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

class PageItem {

	private int pageIndex;
	final PageComboBox box;

	public PageItem(PageComboBox box, int pageIndex) {
		this.box = box;
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public boolean equals(Object o) {
		if (o instanceof PageItem) {
			return ((PageItem)o).getPageIndex() == pageIndex;
		}
		return false;
	}

	public String toString() {
		return Lang.CommLabel_Page + (pageIndex + 1) + "/" + box.pageNum;
	}
	
}
