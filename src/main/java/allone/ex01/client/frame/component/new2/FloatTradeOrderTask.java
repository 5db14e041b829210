/*
 * Runs on the event thread after a buy click. It records the instrument as a recent trade, reads
 * the cached quote, then validates trade units, stop and limit from the panel. Any invalid or
 * unreadable value shows its own format error and stops the run. Otherwise the commit controls are
 * disabled and a FloatPlaceOrderThread starts with the collected values.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Date;

import jedi.v7.quote.common.QuoteData;

import unnamed.SpreadCache;

class FloatTradeOrderTask implements Runnable {
	final FloatTradeOrderListener parent;
	FloatTradeOrderTask(final FloatTradeOrderListener parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		JEDIUIUtil.addRecentTradeRecord(this.parent.panel.instrument, new Date(), false);
		final QuoteData data = QuoteDataCache.getQuoteData(this.parent.panel.instrument);
		// With no cached quote nothing more happens, although the recent-trade record has already
		// been added.
		if (data != null) {
			float tradeUnits = 0;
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
			// The account's spread for this instrument is added to the quoted ask, and the result
			// becomes the order price.
			final double askPrice = SpreadCache.addSpread(data.getAsk(), this.parent.panel.getSelectedAccount(), this.parent.panel.instrument);
			double stopPrice = 0.0d;
			// The stop and limit spinners report validity as an int and pass only on 0, unlike the
			// boolean check on units. This task passes true to getStopPrice and getLimitPrice,
			// while the sell task passes false.
			if (this.parent.panel.stopSpinner.isValueValid() == 0) {
				try {
					stopPrice = this.parent.panel.getStopPrice(true);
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
					limitPrice = this.parent.panel.getLimitPrice(true);
				} catch (final Exception ex) {
					this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
					return;
				}
			} else {
				this.parent.panel.showErrorInDispatcherThread(Lang.Error_LimitGapFormat);
				return;
			}
			final int pmgLimit = InstrumentConfig.getInstance().getPmgLimit(this.parent.panel.instrument);
			this.parent.panel.setEnableCommitComponents(false);
			
			
			new FloatPlaceOrderThread(this, tradeUnits, askPrice, pmgLimit, stopPrice, limitPrice).start();
		}
	}
}
