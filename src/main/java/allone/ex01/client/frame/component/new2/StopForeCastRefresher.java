/*
 * Forecast task that recomputes the trade panel's stop forecast. Any exception is printed and
 * swallowed, so it never reaches the caller.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.component.ForecastTask;

class StopForeCastRefresher implements ForecastTask {

	final TradePanel panel;

	StopForeCastRefresher(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public void refresh() {

		try {
			panel.refreshStopForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
