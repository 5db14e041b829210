package jedi.v7.bankserver.trade.api.reonciliation;

import java.util.Iterator;
import java.util.Map;

import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;
import jedi.v7.bankserver.comm.reconciliation.MarketStatement;

/**
 * 对账接口: the market-level results of a reconciliation.
 */
public class EX_RecoAPI {

	/**
	 * 会员结算单: sums the statements of a market that EX_RecoCore.settle gave (for the same
	 * marketId): the market's end balance, split into the users' balances, the market's and its
	 * VIPs' own balances and the commission they earned.
	 * 
	 * @param bankId the bank whose statement it is ("" for all)
	 */
	public static MarketStatement statMarketStatement(String bankId, int marketId, Map settlements) {
		Map roles = EX_RecoCore.getRoles(marketId);
		MarketStatement ms = new MarketStatement();
		ms.setMarketId(marketId);
		double total = 0, user = 0, mkt = 0, vip = 0, mktComm = 0, vipComm = 0;
		for (Iterator it = settlements.values().iterator(); it.hasNext();) {
			AccountSettlement s = (AccountSettlement) it.next();
			Object role = roles.get(Long.valueOf(s.getAccount()));
			total += s.getEndBalance();
			if (EX_RecoCore.ROLE_MKT.equals(role)) {
				mkt += s.getEndBalance() - s.getOriCommission();
				mktComm += s.getOriCommission();
			} else if (EX_RecoCore.ROLE_VIP.equals(role)) {
				vip += s.getEndBalance() - s.getOriCommission();
				vipComm += s.getOriCommission();
			} else {
				user += s.getEndBalance();
			}
		}
		ms.setEndBalance(total);
		ms.setUserBalance(user);
		ms.setMktBalance(mkt);
		ms.setVipBalance(vip);
		ms.setMktCommission(mktComm);
		ms.setVipCommission(vipComm);
		return ms;
	}
}
