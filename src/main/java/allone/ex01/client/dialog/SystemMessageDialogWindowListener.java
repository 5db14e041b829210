package allone.ex01.client.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Empties the message dialog when it is closed; showing it again fills it anew.
 */
class SystemMessageDialogWindowListener extends WindowAdapter {
	final SystemMessageDialog dialog;

	SystemMessageDialogWindowListener(SystemMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		dialog.resetStatus();
	}
}
