/*
 * Recolours the sell price field with the panel's computed price-field colours, passing false to
 * both getters.
 */
package allone.ex01.client.frame.component;

class SellPriceRefreshTask implements Runnable {
	final EditOrderPanel panel;
	SellPriceRefreshTask(EditOrderPanel panel) {
		this.panel = panel;
	}
	public void run() {
		panel.sellPriceField.setBackground(panel.getPriceFieldBg(false));
    	panel.sellPriceField.setForeground(panel.getPriceFieldFg(false));
	}
}
