package allone.ex01.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The close button of the forced-exit notice: it closes the notice and ends the client.
 */
class ClientExitListener implements ActionListener {
	final ClientExitDialog dialog;

	ClientExitListener(ClientExitDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
		System.exit(0);
	}
}
