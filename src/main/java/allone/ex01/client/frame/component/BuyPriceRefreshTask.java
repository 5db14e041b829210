/*
 * Runnable that recolors the edit panel's buy price field with the background and foreground the
 * panel picks for true.
 */
package allone.ex01.client.frame.component;

class BuyPriceRefreshTask implements Runnable {
	
	final EditOrderPanel panel;
	
	BuyPriceRefreshTask(EditOrderPanel panel){
		this.panel = panel;
	}

	public void run() {
		panel.buyPriceField.setBackground(
				panel.getPriceFieldBg(true));
		panel.buyPriceField.setForeground(
				panel.getPriceFieldFg(true));
	}
}
