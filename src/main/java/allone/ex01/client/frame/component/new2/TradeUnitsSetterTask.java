/*
 * Copies trade units from a click-trade item into the panel's spinner, but only when the flags
 * include STATE_TRADE_UNITS and the units pass validation.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.util.CommDataUtil;

class TradeUnitsSetterTask implements Runnable {
	final int flags;
	final ClickTradeItem source;
	final TradePanel panel;
	TradeUnitsSetterTask(final TradePanel panel, final int flags, final ClickTradeItem source) {
		this.panel = panel;
		this.flags = flags;
		this.source = source;
	}
	@Override
	public void run() {
		try {
			if ((this.flags & ClickTradeListener.STATE_TRADE_UNITS) != 0) {
				// Any validity code other than 0 leaves the spinner unchanged; accepted units are
				// narrowed to float for the spinner.
				if (CommDataUtil.isTradeUnitsValid(this.source.getTradeUnits(), this.panel.instrument) == 0) {
					this.panel.tradeUnitSpinner.setValue((float)this.source.getTradeUnits());
				}
			}
		} finally {
		}
	}
}
