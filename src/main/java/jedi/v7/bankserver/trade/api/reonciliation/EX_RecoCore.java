package jedi.v7.bankserver.trade.api.reonciliation;

import ex.v01.exchange.comm.db.EX_TakeoverStream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.reco.RecoAccountTotals;
import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;
import jedi.v7.bankserver.comm.reconciliation.MTPAccRecoNode;
import jedi.v7.bankserver.comm.reconciliation.MTPCommissionAccount;
import jedi.v7.bankserver.comm.reconciliation.MTPOwnerAccount;
import jedi.v7.bankserver.comm.reconciliation.exception.RecoStepHandleException;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.util.MoneyFormatUtil;

/**
 * 对账结算: settles the accounts of one market for a reconciliation and checks them against
 * the bank's records.
 * <p>
 * Each owner (user) and commission account of the market gets a statement: it begins with the
 * last statement's end balance; deposits, withdrawals and commission come from the trading
 * platform's figures (MTPAccRecoNode), and a system account's own deposits and withdrawals and
 * the commission it was paid (sysAccDWInfos) are added to them; the end balance is the equity the
 * platform reports, and the trade P/L is what the other figures leave. An account the platform
 * no longer reports ends with the P/L of its takeover records. Users pay commission (fix), the
 * commission accounts of the market and its VIP markets earn it (ori).
 * </p>
 */
public class EX_RecoCore {

	/** the roles of the accounts settled last, per market: account -> ROLE_* */
	private static Map rolesByMarket = new HashMap();

	static final Integer ROLE_USER = Integer.valueOf(0);
	static final Integer ROLE_MKT = Integer.valueOf(1);
	static final Integer ROLE_VIP = Integer.valueOf(2);

	/**
	 * @param vipMarket marketId names a VIP market: accounts are taken by their VIP market id
	 * @param bankChanges when given, account -> RecoAccountTotals whose balance is the bank's net
	 *            deposit of the period; an account whose platform deposits minus withdrawals differ
	 *            fails the reconciliation
	 * @param bankBalances when given, account -> RecoAccountTotals whose balance is the bank's end
	 *            balance; an account whose end balance differs fails the reconciliation
	 * @param withTakeover book the takeover records of accounts the platform no longer reports
	 * @param signedOnly settle only the accounts signed with bankId (bankProfiles)
	 * @return account -> AccountSettlement
	 */
	public static Map settle(String bankId, String recoId, int marketId, boolean vipMarket, Map bankChanges,
			Map bankBalances, Map bankProfiles, Map ownerAccounts, Map commAccounts, Map mtpAccRecoNodes,
			Map lastSettlements, Map sysAccDWInfos, List takeoverStreams, boolean withTakeover, boolean signedOnly)
			throws RecoStepHandleException {
		Map roles = new HashMap();
		for (Iterator it = ownerAccounts.values().iterator(); it.hasNext();) {
			MTPOwnerAccount a = (MTPOwnerAccount) it.next();
			if ((vipMarket ? a.getVipMktID() : a.getMktID()) == marketId) {
				roles.put(Long.valueOf(a.getAccount()), ROLE_USER);
			}
		}
		for (Iterator it = commAccounts.values().iterator(); it.hasNext();) {
			MTPCommissionAccount a = (MTPCommissionAccount) it.next();
			if ((vipMarket ? a.getVipMktID() : a.getMktID()) == marketId) {
				roles.put(Long.valueOf(a.getAccount()), a.getVipMktID() != 0 ? ROLE_VIP : ROLE_MKT);
			}
		}
		if (signedOnly) {
			for (Iterator it = roles.keySet().iterator(); it.hasNext();) {
				UserBankProfile p = (UserBankProfile) bankProfiles.get(it.next());
				if (p == null || !bankId.equals(p.getBankID())) {
					it.remove();
				}
			}
		}

		Map takeoverPL = new HashMap();
		if (withTakeover && takeoverStreams != null) {
			for (Iterator it = takeoverStreams.iterator(); it.hasNext();) {
				EX_TakeoverStream t = (EX_TakeoverStream) it.next();
				Long key = Long.valueOf(t.getAccount());
				Double sum = (Double) takeoverPL.get(key);
				takeoverPL.put(key, Double.valueOf((sum == null ? 0 : sum.doubleValue()) + t.getRecordPL()));
			}
		}

		Map result = new HashMap();
		List mismatches = new LinkedList();
		for (Iterator it = roles.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Long key = (Long) e.getKey();
			boolean user = ROLE_USER.equals(e.getValue());

			AccountSettlement s = new AccountSettlement(recoId);
			s.setAccount(key.longValue());
			AccountSettlement last = (AccountSettlement) lastSettlements.get(key);
			double begin = last != null ? last.getEndBalance() : 0;
			double deposit = 0, withdraw = 0, commission = 0;
			MTPAccRecoNode node = (MTPAccRecoNode) mtpAccRecoNodes.get(key);
			if (node != null) {
				deposit = node.getDeposit();
				withdraw = node.getWithdraw();
				commission = node.getCommission();
			}
			RecoAccountTotals sys = (RecoAccountTotals) sysAccDWInfos.get(key);
			if (sys != null) {
				if (sys.getBalance() > 0) {
					deposit += sys.getBalance();
				} else {
					withdraw -= sys.getBalance();
				}
				commission += sys.getCommission();
			}
			double fix = user ? commission : 0;
			double ori = user ? 0 : commission;
			double end;
			if (node != null) {
				end = node.getEquity();
			} else {
				Double pl = (Double) takeoverPL.get(key);
				end = begin + deposit - withdraw + (pl == null ? 0 : pl.doubleValue()) - fix + ori;
			}
			s.setBeginBalance(begin);
			s.setDeposit(deposit);
			s.setWithdraw(withdraw);
			s.setFixCommission(fix);
			s.setOriCommission(ori);
			s.setEndBalance(end);
			s.setTradePL(end - begin - deposit + withdraw + fix - ori);
			result.put(key, s);

			RecoAccountTotals bankChange = bankChanges == null ? null : (RecoAccountTotals) bankChanges.get(key);
			RecoAccountTotals bankBalance = bankBalances == null ? null : (RecoAccountTotals) bankBalances.get(key);
			if ((bankChange != null && !MoneyFormatUtil.equalsZero(bankChange.getBalance() - (deposit - withdraw)))
					|| (bankBalance != null && !MoneyFormatUtil.equalsZero(bankBalance.getBalance() - end))) {
				mismatches.add(key);
			}
		}
		synchronized (rolesByMarket) {
			rolesByMarket.put(Integer.valueOf(marketId), roles);
		}
		if (!mismatches.isEmpty()) {
			throw new RecoStepHandleException("bank records differ for accounts " + mismatches);
		}
		return result;
	}

	/**
	 * The roles of the accounts that the last settle of the market settled; empty before one.
	 */
	static Map getRoles(int marketId) {
		synchronized (rolesByMarket) {
			Map roles = (Map) rolesByMarket.get(Integer.valueOf(marketId));
			return roles != null ? roles : new HashMap();
		}
	}
}
