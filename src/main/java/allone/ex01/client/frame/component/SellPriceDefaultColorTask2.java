/*
 * Runnable that returns the panel's sell price field to the default quote background and
 * foreground colours from ClientColor.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

class SellPriceDefaultColorTask2 implements Runnable {
	final OpenOrderCommandPanel panel;
	SellPriceDefaultColorTask2(OpenOrderCommandPanel panel) {
		this.panel = panel;
	}
	public void run() {
		this.panel.sellPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		this.panel.sellPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
