/*
 * Calls the panel's resetPriceField on every insert, removal or attribute change in the price
 * field's document, so any edit of the typed price triggers the same refresh.
 */
package allone.ex01.client.frame.pricewarning;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PriceFieldDocumentListener implements DocumentListener {
	final PriceWarningCfgPanel panel;

	PriceFieldDocumentListener(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void changedUpdate(DocumentEvent e) {
		panel.resetPriceField();
	}

	public void insertUpdate(DocumentEvent e) {
		panel.resetPriceField();
	}

	public void removeUpdate(DocumentEvent e) {
		panel.resetPriceField();
	}
}
