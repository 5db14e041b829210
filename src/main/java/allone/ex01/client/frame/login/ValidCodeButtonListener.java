/*
 * Disables the update valid code button on click and starts a ValidCodeThread to fetch a new code;
 * that thread turns the button back on when it is done.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValidCodeButtonListener implements ActionListener {

	final RegisterPanel registerPanelRef;

	ValidCodeButtonListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void actionPerformed(final ActionEvent e) {
		this.registerPanelRef.updateValidCodeBtn.setEnabled(false);
		(new ValidCodeThread(this)).start();
	}

}
