/*
 * Runnable that puts the panel's buy price field back to the default quote background and
 * foreground colours from ClientColor, whatever the quote.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

class BuyPriceDefaultColorTask implements Runnable {
	final OpenOrderCommandPanel panel;
	BuyPriceDefaultColorTask(OpenOrderCommandPanel panel) {
		this.panel = panel;
	}
	public void run() {
		this.panel.buyPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		this.panel.buyPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
