/*
 * Runs the panel's stop and limit forecast refresh as a task, and prints any exception instead of
 * passing it on.
 */
package allone.ex01.client.frame.component.new2;

class ForeCastRefreshTask implements Runnable {
	
	final TradePanel panel;
	ForeCastRefreshTask(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void run() {
		try {
			this.panel.refreshStopLimitForeCast();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
