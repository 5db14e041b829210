/*
 * Disposes the window that contains the panel's close button, so the button closes whichever
 * window hosts the panel.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseDialogActionListener implements ActionListener {
	final PriceWarningPanel panel;

	CloseDialogActionListener(PriceWarningPanel priceWarningPanel) {
		panel = priceWarningPanel;
	}

	public void actionPerformed(ActionEvent e) {
		SwingUtilities.getWindowAncestor(panel.closeButton).dispose();
	}
}
