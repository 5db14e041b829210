/*
 * Stops the dialog's timer when the user asks to close the window. windowClosing is not sent for a
 * plain dispose() call, so that path does not reach here.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// windowClosing → timer.stop
class WindowClosingTimerStopper extends WindowAdapter {
	final PriceWarningReachedInfoDialog	dialog;

	WindowClosingTimerStopper(PriceWarningReachedInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		dialog.timer.stop();
	}
}
