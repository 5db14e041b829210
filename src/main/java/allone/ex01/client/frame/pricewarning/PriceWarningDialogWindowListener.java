/*
 * Calls requireQuotes on every event of the price warning dialog's window: opened, activated,
 * deactivated, iconified, deiconified, closing and closed. Window events are delivered on the
 * event thread, so each call runs there.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PriceWarningDialogWindowListener extends WindowAdapter {
	final PriceWarningDialog dialog;

	PriceWarningDialogWindowListener(PriceWarningDialog priceWarningDialog) {
		super();
		dialog = priceWarningDialog;
	}

	public void windowClosed(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowClosing(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowActivated(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowDeactivated(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowDeiconified(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowIconified(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void windowOpened(WindowEvent e) {
		JEDIUIUtil.requireQuotes();
	}
}
