/*
 * Loads the newly selected instrument's quote from the registry into the panel, resets the price
 * field's document, then calls requireQuotes. It arrives through InstrumentChangeListener's
 * invokeLater, so it runs on the event thread after the selection has changed.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.util.JEDIUIUtil;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class InstrumentQuoteTask implements Runnable {
	final InstrumentChangeListener listener;

	InstrumentQuoteTask(InstrumentChangeListener instrumentChangeListener) {
		listener = instrumentChangeListener;
	}

	public void run() {
		// Get current quote data of the instrument.
		String inst = listener.panel.getSelectedInstrument();
		listener.panel.recQuoteData(InstrumentRegistry.getInstance().getQuote(inst));
		listener.panel.resetPriceFieldDocument();

		JEDIUIUtil.requireQuotes();
	}
}
