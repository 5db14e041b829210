package allone.ex01.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Closes the kick-out notice; whoever opened it then shuts the client down.
 */
class KickoutDialogButtonListener implements ActionListener {
	final KickoutDialog dialog;
	final JButton button;

	KickoutDialogButtonListener(KickoutDialog dialog, JButton button) {
		this.dialog = dialog;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		button.setEnabled(false);
		dialog.dispose();
	}
}
