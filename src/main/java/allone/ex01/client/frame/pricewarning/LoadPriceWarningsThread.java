/*
 * Fetches all price warnings from the trade facade on its own thread and adds each one to the
 * panel's table model, which moves every insertion onto the event thread.
 */
package allone.ex01.client.frame.pricewarning;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeFacade;

class LoadPriceWarningsThread extends Thread {
	final PriceWarningPanel panel;

	LoadPriceWarningsThread(PriceWarningPanel priceWarningPanel) {
		super();
		panel = priceWarningPanel;
	}

	public void run() {
		PriceWarning[] priceWarnings = TradeFacade.getInstance()
				.getPriceWarnings();
		for (int i = 0; i < priceWarnings.length; i++) {
			panel.priceWarningTableModel.addPriceWarning(priceWarnings[i]);
		}
	}
}
