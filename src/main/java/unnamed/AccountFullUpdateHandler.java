/*
 * Applies a full account update for an account already in AccountRegistry. It replaces whichever
 * money-account, order and trade vectors are present, re-scans when enabled, records settled
 * trades and notifies listeners. Unlike the delta handler, it returns early for an unknown account
 * and fires no liquidation callback. It adds an order-trade callback for operation TRADESERV5202.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class AccountFullUpdateHandler extends InforHandler2 {
	
	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1010 info = (Info_TRADESERV1010) ifather;
		
		Long accountId = new Long(info.getAccountID());
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		// For an unknown account nothing is stored and no listener or event is fired.
		if (as == null) {
			return;
		}
		if (info.getMoneyAccountVec() != null) {
			AccountRegistry.getInstance().setMoneyAccounts(accountId,
					info.getMoneyAccountVec());
		}
		if (info.getOrder4CFDVec() != null) {
			AccountRegistry.getInstance()
			.setOrders(accountId, info.getOrder4CFDVec());
		}
		if (info.getTrade4CFDVec() != null) {
			AccountRegistry.getInstance().setTrades(accountId, info.getTrade4CFDVec());
		}

		if (QuoteHelper.isEnabled()) {
			try {
				AccountCalculator.scanAccountForce(AccountRegistry.getInstance()
						.getAccount(new Long(accountId.longValue())), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (info.getTsettledVec() != null && info.getTsettledVec().length > 0) {
			TradeDataCache.addSettledCfds(info.getTsettledVec());
			AppEvent event = new AppEvent();
			event
					.setEventName("NAME_ON_TSETTLED4CFD_CHANGED");
			EventBus.getInstance().post(event);
		}
		ListenerRegistry3.getTradeListener().onMoneyAccountChanged(accountId);
		EventBus.getInstance().post(
				new AppEvent(
						"DATA_ON_TRADE_CHANGED", accountId, true,
						""));
		ListenerRegistry3.getTradeListener().onTradeChanged(accountId);
		ListenerRegistry3.getTradeListener().onOrderChanged(accountId);
		
		// equalsIgnoreCase is called on the operation ID, so that ID must be non-null here. The
		// callback also needs an order history to read the order ID from.
		if (info.getTradeOperateID().equalsIgnoreCase(
				"TRADESERV5202") && info.getOrderHis() != null) {
			ListenerRegistry3.getTradeListener().onOrderTrade(
					new Long(info.getOrderHis()
							.getOrderID()));
		}
		
	}
	
}
