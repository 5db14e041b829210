/*
 * On each change of the selected instrument, queues an InstrumentQuoteTask on the event thread,
 * which reloads quote data for the new selection.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

class InstrumentChangeListener implements ItemListener {
	final PriceWarningCfgPanel panel;

	InstrumentChangeListener(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public void itemStateChanged(ItemEvent e) {
		SwingUtilities.invokeLater(new InstrumentQuoteTask(this));
	}
}
