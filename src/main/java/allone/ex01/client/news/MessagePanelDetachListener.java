package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSourceManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class MessagePanelDetachListener implements AncestorListener {

	final NewsMessagePanel panel;

	MessagePanelDetachListener(NewsMessagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void ancestorAdded(AncestorEvent event) {}

	@Override
	public void ancestorMoved(AncestorEvent event) {}

	@Override
	public void ancestorRemoved(AncestorEvent event) {
		// A new panel is built for each double click and is not shown again once its dialog
		// closes, so its listeners on the shared manager and news cache are released for good.
		NewsSourceManager.DEFAULT.removeStoreListener(panel.sourceListener);
		NewsSourceManager.DEFAULT.getNewsCache().removeListener(panel.tableModel);
	}

}
