package unnamed;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * Works out an account's risk figures from the capital totals that AccountCalculator has set on
 * it. Each margin tier (O open, C1 margin call 1, C2 margin call 2, L liquidation) has two ratios
 * of margin used to capital: _1 for the account's own capital (equity less margin2), which must
 * carry the part of the margin that the group's margin2 partion leaves to it, and _2 for the whole
 * equity. A ratio of 1 or more means the tier is reached.
 */
public class CapitalStatusCalculator
{

    private static final double BOUND = 0.99999998999999997D;

    /**
     * extraMargin is added to the margin used of every tier, e.g. the open commission of a trade
     * about to be opened. When the system config counts commission as margin used, the close
     * commissions of the open trades are added too.
     */
    public static AccountCapitalStatus calculate(AccountStore account, TTrade4CFD trades[], double extraMargin)
    {
        double partion = 0.0D;
        GroupState group = AccountRegistry.getInstance().getGroup(account.getGroupName());
        if (group != null)
            partion = group.getConfig().getMargin2Partion();
        // The share of the margin that the own capital carries; a partion of 0.99999 or more
        // leaves none to it.
        double ownShare = partion >= 0.99999D ? 0.0D : 1.0D - partion;

        double commission = 0.0D;
        if (TradeConfigCache.getInstance().getSystemConfig().getIsMarginUsedIncludeComm() == 1 && trades != null)
            for (int i = 0; i < trades.length; i++)
                commission += trades[i].get_closeCommissionInAccountCurrency();
        double added = commission + extraMargin;

        double equity = account.getC_equity();
        double ownEquity = equity - account.getC_margin2();
        double openUsed = account.getC_openMarginUsed() + added;
        double marginCall1Used = account.getC_marginCall1Used() + added;
        double marginCall2Used = account.getC_marginCall2Used() + added;
        double liquidationUsed = account.getC_liquidationMarginUsed() + added;

        AccountCapitalStatus status = new AccountCapitalStatus();
        status.setVar_risk_O_1(ratio(openUsed * ownShare, ownEquity));
        status.setVar_risk_O_2(ratio(openUsed, equity));
        status.setVar_risk_C1_1(ratio(marginCall1Used * ownShare, ownEquity));
        status.setVar_risk_C1_2(ratio(marginCall1Used, equity));
        status.setVar_risk_C2_1(ratio(marginCall2Used * ownShare, ownEquity));
        status.setVar_risk_C2_2(ratio(marginCall2Used, equity));
        status.setVar_risk_L_1(ratio(liquidationUsed * ownShare, ownEquity));
        status.setVar_risk_L_2(ratio(liquidationUsed, equity));

        // The equity that may carry margin: all of it, but own equity / ownShare at most. Both
        // the margin still free for opening and the money that can be taken out keep the open
        // tier below its bound.
        double validEquity = ownShare > 0.0D ? Math.min(equity, ownEquity / ownShare) : equity;
        status.setVar_usableMargin_4open(validEquity - openUsed);
        status.setVar_withdrawableMoney(Math.min(equity - openUsed, ownEquity - openUsed * ownShare) - account.getC_freeze());

        // 0 safe, 1 no more opening, 2 margin call 1, 3 margin call 2.
        int level = 0;
        if (Math.max(status.getVar_risk_C2_1(), status.getVar_risk_C2_2()) >= BOUND)
            level = 3;
        else if (Math.max(status.getVar_risk_C1_1(), status.getVar_risk_C1_2()) >= BOUND)
            level = 2;
        else if (Math.max(status.getVar_risk_O_1(), status.getVar_risk_O_2()) >= BOUND)
            level = 1;
        status.setVar_risk2_Level(level);
        return status;
    }

    /**
     * No margin is no risk; margin without capital is the largest risk.
     */
    private static double ratio(double used, double capital)
    {
        if (used <= 0.0D)
            return 0.0D;
        if (capital <= 0.0D)
            return Double.MAX_VALUE;
        return used / capital;
    }
}
