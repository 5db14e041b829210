/*
 * Forecast task that recomputes the trade panel's limit forecast. Any exception is printed and
 * swallowed, so it never reaches the caller.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.component.ForecastTask;

class LimitForeCastRefresher implements ForecastTask {

	final TradePanel panel;

	LimitForeCastRefresher(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public void refresh() {

		try {
			panel.refreshLimitForeCast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
