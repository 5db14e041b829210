/*
 * On commit, disables the register panel's commit controls and runs registration on a
 * RegisterThread, which re-enables them when register returns or throws.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegisterCommitListener implements ActionListener {

	final RegisterPanel registerPanelRef;

	RegisterCommitListener(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void actionPerformed(final ActionEvent e) {
		this.registerPanelRef.enableCommitComponent(false);
		(new RegisterThread(this)).start();
	}

}
