/*
 * Keeps an EditOrderPanel registered with UIRefreshManager only while it sits in a shown
 * hierarchy. When added, it refreshes the panel once so the data is current before the next
 * managed refresh; when removed, it unregisters.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.UIRefreshManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class EditOrderAncestorListener implements AncestorListener {
	final EditOrderPanel panel;
	EditOrderAncestorListener(EditOrderPanel panel) {
		this.panel = panel;
	}
	@Override
	public void ancestorAdded(AncestorEvent event) {
		//refresh
		panel.freshUI();
		UIRefreshManager.addListener(panel);
	}
	@Override
	public void ancestorMoved(AncestorEvent event) {}
	@Override
	public void ancestorRemoved(AncestorEvent event) {
		UIRefreshManager.removeListener(panel);
	}
}
