/*
 * Refreshes the register panel's valid code each time the watched component is added to a visible
 * hierarchy or becomes visible; moves and removals are ignored.
 */
package allone.ex01.client.frame.login;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class ValidCodeRefreshListener implements AncestorListener {

	final RegisterPanel registerPanelRef;

	ValidCodeRefreshListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void ancestorAdded(final AncestorEvent e) {
		this.registerPanelRef.refreshValidCode();
	}

	public void ancestorMoved(final AncestorEvent e) {
	}

	public void ancestorRemoved(final AncestorEvent e) {
	}

}
