/*
 * Applies a trade server status message: stores the trade day and close state in the system
 * config, and sets every instrument type tied to the system open or closed. It then triggers
 * either the system-close or the system-open handling.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1006;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class TradeServerInfoHandler extends InforHandler2 {
	
	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1006 info = (Info_TRADESERV1006) ifather;
		
		TradeConfigCache.getInstance().getSystemConfig().setTradeDay(
				info.getTradeDay());
		TradeConfigCache.getInstance().getSystemConfig().setCloseStatus(
				info.getCloseState());
		InstrumentType[] types = InstrumentRegistry.getInstance()
		.getInstrumentTypes();
		for (int i = 0; i < types.length; i++) {
			InstrumentType type = types[i];
			if (type.getIsStickedWithSystem() == 1) {
				// Close state 1 opens these types; any other value, -1 included, closes them.
				if (info.getCloseState() == 1) {
					type.setIsClosed(0);
				} else {
					type.setIsClosed(1);
				}
			}
		}
		
		// Only -1 triggers the close handling, which reloads each account's details; every other
		// state, 0 included, takes the open branch.
		if (info.getCloseState() == -1) {
			//closed
			ListenerRegistry3.getMarginListener().onSystemClose();
			AccountStore[] as = AccountRegistry.getInstance().getAccounts();
			for (int i = 0; i < as.length; i++) {
				DataInitializer.getInstance().initAccountDetails(as[i].getAccountID());
			}
		} else {
			ListenerRegistry3.getMarginListener().onSystemOpen();
			ListenerRegistry3.getTradeListener().onRolloverChanged(null);
		}

	}
	
}
