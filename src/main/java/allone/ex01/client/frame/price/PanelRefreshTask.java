/*
 * Runnable that makes the held price panel reload its instrument pairs.
 */
package allone.ex01.client.frame.price;

class PanelRefreshTask implements Runnable {
	
	final PricePairsPanel panel;

	PanelRefreshTask(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void
			run() {
		panel.reloadPairs();
	}

}
