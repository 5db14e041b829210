package allone.ex01.client.dialog;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears a quoting dialog when it is closed, and renews the quote subscription whenever the window comes or goes, so the instrument shown is quoted.
 */
abstract class QuoteDialogWindowListener extends WindowAdapter {

	/** Clears the dialog (its resetStatus). */
	abstract void resetStatus();

	@Override
	public void windowClosed(WindowEvent e) {
		resetStatus();
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public void windowClosing(WindowEvent e) {
		resetStatus();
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
