/*
 * Starts the aeid availability check: a click disables the check button and runs CheckAeidThread
 * off the event thread, and that thread re-enables the button when it finishes.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckAeidListener implements ActionListener {

	final RegisterPanel registerPanelRef;

	CheckAeidListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void actionPerformed(final ActionEvent e) {
		this.registerPanelRef.checkAeidBtn.setEnabled(false);
		(new CheckAeidThread(this)).start();
	}

}
