/*
 * Starts a sign-off on click. It stops if the panel's element check fails; otherwise it disables
 * the form and the sign-off button and runs SignOffThread, whose reset task restores them.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignOffListener implements ActionListener {

	SignOffListener(DefaultSignOffPanel signOffPanel) {
		this.signOffPanel = signOffPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!signOffPanel.checkElement()) {
			return;
		}
		signOffPanel.setComponentEnable(false);
		signOffPanel.signOffButton.setEnabled(false);
		new SignOffThread(this).start();
	}

	final DefaultSignOffPanel signOffPanel;
}
