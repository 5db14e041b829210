/*
 * Clears the register panel's aeid check result label on any insertion into or removal from the
 * aeid text, so an old availability message never stays beside edited input; attribute changes are
 * ignored.
 */
package allone.ex01.client.frame.login;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AeidFieldListener implements DocumentListener {

	final RegisterPanel registerPanelRef;

	AeidFieldListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void changedUpdate(final DocumentEvent e) {
	}

	public void insertUpdate(final DocumentEvent e) {
		this.registerPanelRef.checkAeidResultLabel.setText("");
	}

	public void removeUpdate(final DocumentEvent e) {
		this.registerPanelRef.checkAeidResultLabel.setText("");
	}

}
