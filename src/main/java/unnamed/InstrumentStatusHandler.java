/*
 * Applies an instrument status notice to TradeDataCache: its closed instruments are disabled and
 * its timed-out instruments are enabled.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1016;

public class InstrumentStatusHandler extends InforHandler2 {
	@Override
	public void handle(InforFather container) {
		Info_TRADESERV1016 notify = (Info_TRADESERV1016) container;
		TradeDataCache.setDisabledKeys(notify.getClosedInstruments());
		TradeDataCache.setEnabledKeys(notify.getTimedoutInstruments());
	}
}
