/*
 * Passes the warning from a price warning notice to the trade listener registered in
 * ListenerRegistry3.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1015;

public class PriceWarningHandler extends InforHandler2 {
	@Override
	public void handle(InforFather container) {
		Info_TRADESERV1015 notify = (Info_TRADESERV1015) container;
		
		MarketDataListener listener = ListenerRegistry3.getTradeListener();
		listener.onPriceWarningReached(notify.getPriceWarning());
	}
}
