/*
 * Runs on the event thread after a sell click. It records the instrument as a recent trade, reads
 * the cached quote, then validates trade units, stop and limit from the panel. Each invalid or
 * unreadable value shows its own format error and stops the run. Otherwise the commit controls are
 * disabled and a PlaceOrderThread starts with the quote itself.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Date;

import jedi.v7.quote.common.QuoteData;

class TradeSubmitTask implements Runnable {
	final TradeOrderListener parent;
	TradeSubmitTask(final TradeOrderListener parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		JEDIUIUtil.addRecentTradeRecord(this.parent.panel.instrument, new Date(), false);
		final QuoteData data = QuoteDataCache.getQuoteData(this.parent.panel.instrument);
		// With no cached quote no order is placed, although the recent-trade record was already
		// added.
		if (data != null) {
			double tradeUnits = 0;
			if (this.parent.panel.tradeUnitSpinner.isValueValid()) {
				try {
					tradeUnits = this.parent.panel.tradeUnitSpinner.getSelectedValue();
				} catch (final Exception ex) {
					this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
					return;
				}
			} else {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
				return;
			}
			double stopPrice = 0.0d;
			// Only validity code 0 lets a value through. This task passes false to getStopPrice
			// and getLimitPrice, while the buy task passes true.
			if (this.parent.panel.stopSpinner.isValueValid() == 0) {
				try {
					stopPrice = this.parent.panel.getStopPrice(false);
				} catch (final Exception ex) {
					this.parent.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
					return;
				}
			} else {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_StopGapFormat);
				return;
			}
			double limitPrice = 0.0d;
			if (this.parent.panel.limitSpinner.isValueValid() == 0) {
				try {
					limitPrice = this.parent.panel.getLimitPrice(false);
				} catch (final Exception ex) {
					this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
					return;
				}
			} else {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
			final int pmgLimit = InstrumentConfig.getInstance().getPmgLimit(this.parent.panel.instrument);
			final double tmpTradeUnits = tradeUnits;
			final double tmpStopPrice = stopPrice;
			final double tmpLimitPrice = limitPrice;
			// The controls are disabled before the thread starts; PlaceOrderThread turns them back
			// on itself only in its confirmation branch.
			this.parent.panel.setEnableCommitComponents(false);
			new PlaceOrderThread(this, tmpTradeUnits, data, pmgLimit, tmpStopPrice, tmpLimitPrice).start();
		}
	}
}
