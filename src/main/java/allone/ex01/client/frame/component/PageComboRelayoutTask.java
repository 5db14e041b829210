/*
 * Runnable that rebuilds the page combo with one item per page and restores the current selection,
 * holding box.layout true meanwhile so PageBoxItemListener ignores the item events this causes.
 */
package allone.ex01.client.frame.component;

class PageComboRelayoutTask implements Runnable {

	final PageComboBox box;

	PageComboRelayoutTask(PageComboBox box) {
		this.box = box;
	}

	public void run() {

		box.layout = true;
		box.box.removeAllItems();

		for (int i=0; i < box.pageNum; i++) {
			PageItem item = new PageItem(box, i);
			box.box.addItem(item);
		}
		// With currentPage 5 and pageNum 3, the items become 1/3 to 3/3 and no index is selected
		// explicitly.
		if (box.currentPage < box.pageNum) {
			box.box.setSelectedIndex(box.currentPage);
		}
		box.resetButton();
		box.layout = false;
	}
	
}
