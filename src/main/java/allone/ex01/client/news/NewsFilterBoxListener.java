/*
 * Copies the path chosen in the filter combo box into the message panel's source tree whenever the
 * combo's item state changes. NewsTreeSelectionListener copies the other way.
 */
package allone.ex01.client.news;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class NewsFilterBoxListener implements ItemListener {
	final NewsMessagePanel messagePanel;

	NewsFilterBoxListener(NewsMessagePanel messagePanel) {
		this.messagePanel = messagePanel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		this.messagePanel.usingTree.setSelectionPath(this.messagePanel.topCtrlPanel
				.getSelectedPath());
	}
}
