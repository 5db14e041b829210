/*
 * Refilters and resorts the panel's news table, then reselects the row that holds the item shown
 * in the detail view, so the selection follows that item to its new position.
 */
package allone.ex01.client.news;

class NewsRefreshTask implements Runnable {
	final NewsMessagePanel messagePanel;

	NewsRefreshTask(NewsMessagePanel messagePanel) {
		this.messagePanel = messagePanel;
	}

	@Override
	public void run() {
		this.messagePanel.tableModel.doFilter();
		if (this.messagePanel.initNewsData != null) {
			// Each matching row resets the selection to itself, so when several rows are equal the
			// last one stays selected.
			for (int i = 0; i < this.messagePanel.newsTable.getRowCount(); i++) {
				if (this.messagePanel.newsTable.getValueAt(i, 0).equals(
						this.messagePanel.initNewsData)) {
					this.messagePanel.newsTable.getSelectionModel()
							.setSelectionInterval(i, i);
				}
			}
		}
	}
}
