package allone.ex01.client.dialog;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears the dialog's panels when it is closed, and renews the quote subscription whenever the window comes or goes, so the instrument shown is quoted.
 */
class EditOrderDialogWindowListener extends WindowAdapter {
	final EditOrderDialog dialog;

	EditOrderDialogWindowListener(EditOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		dialog.resetStatus();
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public void windowClosing(WindowEvent e) {
		dialog.resetStatus();
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public void windowActivated(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public void windowOpened(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}
}
