/*
 * Passes the notice that a market order was sent to market on to the trade listener, with the user
 * and uptrade operator IDs.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1007;

public class OrderSentHandler extends InforHandler2 {

	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1007 info = (Info_TRADESERV1007) ifather;
		
		ListenerRegistry3.getTradeListener().onMktOrderHasSendToMarket(info.getUserOperatorID(), info.getUptradeOperatorID());

	}
	
}
