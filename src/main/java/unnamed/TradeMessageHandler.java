/*
 * Delivers an incoming account message to the trade listener registered in ListenerRegistry3,
 * after setting the message's read flag to 0.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1014;

public class TradeMessageHandler extends InforHandler2 {
	@Override
	public void handle(InforFather container) {
		
		Info_TRADESERV1014 notify = (Info_TRADESERV1014) container;
		MessageToAccount message = notify.getMessage();
		message.setIsRead(0);
		
		MarketDataListener listener = ListenerRegistry3.getTradeListener();
		listener.onMessageReceive(message);
	}
}
