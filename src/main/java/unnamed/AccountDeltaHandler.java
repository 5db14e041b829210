/*
 * Applies an incremental account update and then notifies in a fixed order. It stores whichever
 * money-account, trade and order vectors the message carries, re-scans the account if QuoteHelper
 * is enabled, and records settled trades. It then notifies the trade listener and the event bus,
 * ending with the margin listener's liquidation callback.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1011;

public class AccountDeltaHandler extends InforHandler2 {

	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1011 info = (Info_TRADESERV1011) ifather;

		// There is no check that the account is known, and each of the three vectors is stored
		// only when present.
		Long accountId = new Long(info.getAccountID());
		if (info.getMoneyAccountVec() != null)
			AccountRegistry.getInstance().setMoneyAccounts(accountId,
					info.getMoneyAccountVec());
		if (info.getTrade4CFDVec() != null)
			AccountRegistry.getInstance().setTrades(accountId, 
					info.getTrade4CFDVec());
		if (info.getOrder4CFDVec() != null)
			AccountRegistry.getInstance().setOrders(accountId,
					info.getOrder4CFDVec());

		ListenerRegistry3.getTradeListener().onMoneyAccountChanged(accountId);
		
		if (QuoteHelper.isEnabled()) {
			try {
				// An exception from the scan is printed and swallowed, so the notifications below
				// still fire.
				AccountCalculator.scanAccountForce(AccountRegistry.getInstance()
						.getAccount(new Long(accountId.longValue())), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// An empty settled array is treated like a missing one: nothing is added and no settled
		// event is posted.
		if (info.getSettledVec() != null && info.getSettledVec().length > 0) {
			TradeDataCache.addSettledCfds(info.getSettledVec());
			AppEvent event = new AppEvent();
			event.setEventName(
					"NAME_ON_TSETTLED4CFD_CHANGED");
			EventBus.getInstance().post(event);
		}
		EventBus.getInstance().post(new AppEvent(
				"DATA_ON_TRADE_CHANGED", accountId, true,
				""));
		ListenerRegistry3.getTradeListener().onTradeChanged(accountId);
		ListenerRegistry3.getTradeListener().onOrderChanged(accountId);

		ListenerRegistry3.getMarginListener().onLiquidation(
				info.getAccountID());
	}

}
