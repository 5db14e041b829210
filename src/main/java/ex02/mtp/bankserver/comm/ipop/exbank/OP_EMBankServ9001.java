/*
 * Builds per-account reconciliation nodes. setEquityCommission walks the equity map and, for each
 * account, looks up commission, deposit and withdrawal amounts in three optional maps. It then
 * stores a filled MTPAccRecoNode in equityCommissionMap, which getEquityCommissionInfo returns.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jedi.v7.bankserver.comm.reconciliation.MTPAccRecoNode;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV7009;

/**
 * collects equity information per account together with its commission, deposit and withdraw amounts
 */

public class OP_EMBankServ9001 extends EMBankServOP {
    private static final long serialVersionUID = -1724598471954401525L;
    /**
     * Results accumulate across calls: a second setEquityCommission call overwrites nodes for
     * repeated accounts and keeps all others.
     */
    private Map equityCommissionMap = new HashMap();// key:account value:MTPAccRecoNode

    public OP_EMBankServ9001(IP_EMBankServ9001 serv) {
        super(serv);
    }

    /**
     * All map keys must be Long, amounts Double and equity values OP_TRADESERV7009.EquityNode, or
     * the casts throw ClassCastException; equityNodeMap must not be null, but any of the three
     * amount maps may be.
     */
    public void setEquityCommission(Map equityNodeMap, Map commissionMap, Map withdrawMap, Map depositMap) {
        Set set = equityNodeMap.entrySet();
        Iterator it = set.iterator();
        Map.Entry entry;
        long account;
        double withdraw, deposit, commission;
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            account = ((Long) entry.getKey()).longValue();

            // A null map and a missing account both yield 0; for example, an account absent from
            // commissionMap gets commission 0.
            if (commissionMap == null) {
                commission = 0;
            } else {
                commission = commissionMap.containsKey(new Long(account))
                        ? (((Double) commissionMap.get(new Long(account))).doubleValue()) : 0;
            }
            if (depositMap == null) {
                deposit = 0;
            } else {
                deposit = depositMap.containsKey(new Long(account)) ? (((Double) depositMap.get(new Long(account)))
                        .doubleValue()) : 0;
            }
            if (withdrawMap == null) {
                withdraw = 0;
            } else {
                // The stored sign is ignored: 50.0 and -50.0 both end up as -50.0.
                withdraw = withdrawMap.containsKey(new Long(account)) ? (((Double) withdrawMap.get(new Long(account)))
                        .doubleValue()) : 0;
                // withdrawals are always stored as a non-positive amount
                withdraw = Math.abs(withdraw) * -1;
            }

            this.equityCommissionMap.put(new Long(account), this.createMTPAccRecoNode(account, (OP_TRADESERV7009.EquityNode) entry
                    .getValue(), commission, deposit, withdraw));
        }
    }

    public Map getEquityCommissionInfo() {
        return equityCommissionMap;
    }

    /**
     * Copies balance, equity, float rollover, float P/L and margin used from the equity node and
     * adds the three looked-up amounts.
     */
    private MTPAccRecoNode createMTPAccRecoNode(long account, OP_TRADESERV7009.EquityNode node, double commission, double deposit,
            double withdraw) {
        MTPAccRecoNode accNode = new MTPAccRecoNode();
        accNode.setAccount(account);
        accNode.setBalance(node.getBalance());
        accNode.setCommission(commission);
        accNode.setDeposit(deposit);
        accNode.setEquity(node.getEquity());
        accNode.setFloadRollover(node.getFloadRollover());
        accNode.setFloatPL(node.getFloatPL());
        accNode.setMarginUsed(node.getMarginUsed());
        accNode.setWithdraw(withdraw);

        return accNode;
    }
}
