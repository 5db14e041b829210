/*
 * When the source tree's selection changes, copies the selected path into the top control panel's
 * combo box. It then refilters the news table so the rows match the newly chosen group or source.
 */
package allone.ex01.client.news;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class NewsTreeSelectionListener implements TreeSelectionListener {
	final NewsMessagePanel messagePanel;

	NewsTreeSelectionListener(NewsMessagePanel messagePanel) {
		this.messagePanel = messagePanel;
	}

	@Override
	public void valueChanged(TreeSelectionEvent event) {
		this.messagePanel.topCtrlPanel.setSelectionPath(this.messagePanel.usingTree
				.getSelectionPath());
		this.messagePanel.tableModel.doFilter();
	}
}
