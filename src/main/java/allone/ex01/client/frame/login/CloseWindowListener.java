/*
 * Closes the window that contains the register panel when an action fires; if the panel is not in
 * a window, getWindowAncestor returns null and nothing happens.
 */
package allone.ex01.client.frame.login;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseWindowListener implements ActionListener {

	final RegisterPanel registerPanelRef;

	CloseWindowListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void actionPerformed(final ActionEvent e) {
		final Window window =
				SwingUtilities.getWindowAncestor(this.registerPanelRef);

		if (window != null)
			window.dispose();
	}

}
