/*
 * Requests fresh quotes when the panel's current page or rows per page change, but only while the
 * scroll pane is on screen. Changes to the page count and total row count are ignored.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.PaginationListener;
import allone.ex01.client.util.JEDIUIUtil;

class PaginationAdapter implements PaginationListener {
	final PricePairsPanel panel;

	PaginationAdapter(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void currentPageChanged(int pageNum) {
		if (panel.scrollPane.isShowing()) {
			JEDIUIUtil.requireQuotes();
		}
	}

	@Override
	public void pageNumChanged(int pageNum) {
		// ignore
	}

	@Override
	public void pageRowsChanged(int pageRows) {
		if (panel.scrollPane.isShowing()) {
			JEDIUIUtil.requireQuotes();
		}
	}

	@Override
	public void rowsNumChanged(int totalRows) {
		//ignore
	}
}
