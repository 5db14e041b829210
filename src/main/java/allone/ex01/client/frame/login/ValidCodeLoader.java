package allone.ex01.client.frame.login;

import javax.swing.ImageIcon;

/**
 * Loads a new valid-code image from the registration server and shows it; the refresh button is
 * enabled again afterwards, whether the load worked or not.
 */
class ValidCodeLoader extends Thread {

	final RegisterPanel registerPanelRef;

	ValidCodeLoader(final RegisterPanel registerPanel) {
		this.registerPanelRef = registerPanel;
	}

	public void run() {
		try {
			ImageIcon icon = LoginHttpClient.loadValidCode(this.registerPanelRef.url);
			this.registerPanelRef.validCodeValueLabel.setIcon(icon);
		} finally {
			this.registerPanelRef.updateValidCodeBtn.setEnabled(true);
		}
	}

}
