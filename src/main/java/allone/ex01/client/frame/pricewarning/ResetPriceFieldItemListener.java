/*
 * Calls the panel's resetPriceField on every item event from the component it is attached to, for
 * selection and deselection alike.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ResetPriceFieldItemListener implements ItemListener {
	final PriceWarningCfgPanel panel;

	ResetPriceFieldItemListener(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void itemStateChanged(ItemEvent e) {
		panel.resetPriceField();
	}
}
