/*
 * Restores the order panel's sell price field to the default quote background and text colours.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

class SellPriceDefaultColorTask implements Runnable {
	final EditOrderPanel panel;
	SellPriceDefaultColorTask(EditOrderPanel panel) {
		this.panel = panel;
	}
	public void run() {
		panel.sellPriceField.setBackground(ClientColor.QuoteDefault_Bg);
		panel.sellPriceField.setForeground(ClientColor.QuoteDefault_Fg);
	}
}
