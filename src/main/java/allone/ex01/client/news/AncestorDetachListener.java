/*
 * Unregisters the control panel's news-source listener from the shared default manager once the
 * panel leaves view, so the manager stops calling into it. Added and moved events are ignored.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSourceManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class AncestorDetachListener implements AncestorListener {

	final NewsTableTopControlPanel controlPanel;
	
	AncestorDetachListener(NewsTableTopControlPanel controlPanel){
		this.controlPanel = controlPanel;
	}
	
	@Override
	public void ancestorAdded(AncestorEvent event) {}

	@Override
	public void ancestorMoved(AncestorEvent event) {}

	@Override
	public void ancestorRemoved(AncestorEvent event) {
		NewsSourceManager.DEFAULT.removeStoreListener(controlPanel.newsSrcListener);
	}
	
}
