/*
 * Runnable that sets the edit panel's buy price field back to the fixed default quote colors from
 * ClientColor, without asking the panel.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

class DefaultPriceColorTask implements Runnable {
		
	final EditOrderPanel panel;
		
	DefaultPriceColorTask(EditOrderPanel panel){
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.buyPriceField.setBackground(
				ClientColor.QuoteDefault_Bg);
		panel.buyPriceField.setForeground(
				ClientColor.QuoteDefault_Fg);
	}
}
