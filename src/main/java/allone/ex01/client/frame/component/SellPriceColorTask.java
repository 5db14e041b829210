/*
 * Runnable that recolours the panel's sell price field from the given quote, asking the panel for
 * the background and foreground with the buy flag set to false.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;

class SellPriceColorTask implements Runnable {
	final QuoteData data;
	final OpenOrderCommandPanel panel;
	SellPriceColorTask(OpenOrderCommandPanel panel, QuoteData data) {
		this.panel = panel;
		this.data = data;
	}
	public void run() {
		this.panel.sellPriceField.setBackground(panel.getPriceFieldBg(data, false));
		this.panel.sellPriceField.setForeground(panel.getPriceFieldFg(data, false));
	}
}
