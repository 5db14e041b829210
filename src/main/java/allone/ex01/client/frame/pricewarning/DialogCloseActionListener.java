/*
 * When its action fires, disposes the reached-warning info dialog it was built with, which
 * releases that dialog's window resources.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseActionListener implements ActionListener {
	final PriceWarningReachedInfoDialog dialog;

	DialogCloseActionListener(PriceWarningReachedInfoDialog priceWarningReachedInfoDialog) {
		dialog = priceWarningReachedInfoDialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}
