/*
 * Applies an order change to a known account: it optionally removes an order, then optionally
 * stores a new or updated one. A trade's corOrderID is kept pointing at the order that names it as
 * corresponding ticket. Listeners hear that orders changed, and that trades changed when the
 * incoming order is linked to a trade.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1012;

public class Order4CfdHandler extends InforHandler2 {
	
	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1012 info = (Info_TRADESERV1012) ifather;

		AccountStore as = AccountRegistry.getInstance().getAccount(
				new Long(info.getAccountID()));
		if (as == null) {
			return;
		}
		// Before the order is removed, its linked trade's corOrderID is reset to 0.
		if (info.getToRemoveOrderID() > 0) {
			Long l = new Long(info.getToRemoveOrderID());
			TOrders4CFD o = AccountRegistry.getInstance().getOrder(l);
			if (o != null && o.getCorrespondingTicket() > 0) {
				TTrade4CFD t = AccountRegistry.getInstance().getTrade(
						new Long(o.getCorrespondingTicket()));
				if (t != null) {
					t.setCorOrderID(0L);
				}
			}
			AccountRegistry.getInstance().removeOrder(l);
		}
		if (info.getOrder4CFD() != null) {
			AccountRegistry.getInstance().putOrder(info.getOrder4CFD());
			// A corresponding ticket of 0 or less means the order has no linked trade.
			if (info.getOrder4CFD().getCorrespondingTicket() > 0) {
				TTrade4CFD t = AccountRegistry.getInstance().getTrade(
						new Long(info.getOrder4CFD().getCorrespondingTicket()));
				if (t != null) {
					t.setCorOrderID(info.getOrder4CFD().getOrderID());
				}
			}
		}
		ListenerRegistry3.getTradeListener().onOrderChanged(
				new Long(info.getAccountID()));
		if (info.getOrder4CFD() != null && info.getOrder4CFD().getCorrespondingTicket() > 0) {
			EventBus
					.getInstance().post(
							new AppEvent(
									"DATA_ON_TRADE_CHANGED",
									new Long(info.getAccountID()), true,
									""));
			ListenerRegistry3.getTradeListener().onTradeChanged(
					new Long(info.getAccountID()));
		}

	}
	
}
