/*
 * Pushes the item in the table's newly selected row into the panel's detail view. Column 0 holds
 * the whole FeedItem, and a cleared selection (row -1) is ignored.
 */
package allone.ex01.client.news;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.FeedItem;

class NewsTableSelectionListener implements ListSelectionListener {
	final NewsMessagePanel messagePanel;

	NewsTableSelectionListener(NewsMessagePanel newsMessagePanel) {
		this.messagePanel = newsMessagePanel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		int selectedIndex = this.messagePanel.newsTable.getSelectedRow();
		if (selectedIndex >= 0) {
			FeedItem initNewsData = (FeedItem) this.messagePanel.newsTable
					.getValueAt(selectedIndex, 0);
			this.messagePanel.updateDetail(initNewsData);
		}
	}
}
