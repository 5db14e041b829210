/*
 * Runnable that recolours the panel's buy price field from the given quote, asking the panel for
 * the background and foreground with the buy flag set to true.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;

class BuyPriceColorTask implements Runnable {
	final QuoteData data;
	final OpenOrderCommandPanel panel;
	BuyPriceColorTask(OpenOrderCommandPanel panel, QuoteData data) {
		this.panel = panel;
		this.data = data;
	}
	public void run() {
		this.panel.buyPriceField.setBackground(panel.getPriceFieldBg(data, true));
		this.panel.buyPriceField.setForeground(panel.getPriceFieldFg(data, true));
	}
}
