/*
 * Checks the typed warning price when the commit button fires, then disables the button and starts
 * an AddPriceWarningThread, which re-enables it when done. If the panel reports the warning price
 * level or the field is empty, an error dialog is shown and nothing is sent.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class AddWarningActionListener implements ActionListener {
	final PriceWarningCfgPanel panel;

	AddWarningActionListener(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (panel.isWarnPriceLevel()) {
			JOptionPane
					.showMessageDialog(
							panel.commitButton,
							Lang.Error_WarningPrice,
							Lang.DialogTitle_PriceWarning,
							JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The text is trimmed, so a field holding only spaces counts as empty.
		String value = panel.priceField.getText().trim();
		double price = 0;

		if (value.length() > 0) {
			if (panel.isWarnPriceLevel()) {
				if (JOptionPane
						.showConfirmDialog(
								panel.commitButton,
								Lang.Warning_WarningPriceReached,
								Lang.DialogTitle_PriceWarning,
								JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
					return;
			}
			// If the text isn't a number, parseDouble throws before the button is disabled, so no
			// thread is started.
			price = Double.parseDouble(value);
			panel.commitButton.setEnabled(false);
			new AddPriceWarningThread(this, price).start();
		} else {
			JOptionPane
					.showMessageDialog(
							panel.commitButton,
							Lang.Error_PleaseInputWarningPrice,
							Lang.DialogTitle_PriceWarning,
							JOptionPane.ERROR_MESSAGE);
		}
	}
}
