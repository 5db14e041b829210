/*
 * Recomputes an account's derived figures from its open CFD trades and answers risk checks on the
 * result. The scan methods look up the account's group and trades and hand them to recalcAccount,
 * which holds the quote lock while applyAccountRecalc does the work. It refreshes each trade's
 * margin, sums margins, lots, floating P/L and rollover per instrument, and nets buy against sell
 * margin through calcHedgedMargin. The sums go into the money account of each instrument's
 * currency, then every money account is converted into the base currency and the totals and a
 * capital status are stored on the account. The stored-status checks need a successful
 * recalculation first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;

public class AccountCalculator
{

    public AccountCalculator()
    {
    }

    /**
     * Resolves the id through AccountRegistry; an unknown id gives a null account, which
     * scanAccountForce turns into false.
     */
    public static boolean scanAccountById(Long accountId)
    {
    	return scanAccount(AccountRegistry.getInstance().getAccount(accountId));
    }

    public static boolean scanAccount(AccountStore account)
    {
        // Trades already marked fixed keep their current margin here; scanAccountForce with true
        // recomputes them too.
        return scanAccountForce(account, false);
    }

    /**
     * Returns false without throwing when the account is null, its group cannot be found, or the
     * recalculation throws; otherwise returns recalcAccount's result.
     */
    public static boolean scanAccountForce(AccountStore account, boolean ignoreFixFlag)
    {
        boolean success = false;
        if (account == null)
            return success;
        try {
            Long accountID = account.getAccountID();
            GroupState group = AccountRegistry.getInstance().getGroupByAccount(accountID);
            if (group == null) {
                System.out.println((new StringBuilder("Can not find group doc for ")).append(account.getAccountID()).toString());
                return success;
            }
            // The price map is null, so every trade that gets refreshed goes through
            // CfdMarginCalculator.recalculate rather than a supplied snapshot.
            success = recalcAccount(account, (TTrade4CFD[])group.getTrades().getTradesByAccount(accountID).toArray(new TTrade4CFD[0]), null, ignoreFixFlag);
            return success;
        }
        catch (Exception error) {
            LogFacade.logWarn((new StringBuilder("Err:  Scan account for ")).append(account.getAccountID()).append(" failed!").toString());
            error.printStackTrace();
        }
        return false;
    }

    /**
     * Holding the registry's quote lock for the whole run shuts out any other code that
     * synchronizes on that lock while the figures are computed. priceData maps instrument name to
     * PriceSnapshot and may be null.
     */
    public static boolean recalcAccount(AccountStore account, TTrade4CFD trades[], HashMap priceData, boolean ignoreFixFlag)
    {
        synchronized(InstrumentRegistry.getInstance().getQuoteLock()) {
            return applyAccountRecalc(account, trades, priceData, ignoreFixFlag);
        }
    }

    private static boolean applyAccountRecalc(AccountStore account, TTrade4CFD trades[], HashMap priceData, boolean ignoreFixFlag)
    {
        if (account == null)
            return false;
        // Cleared first so that, if the calculation throws, the account carries no status from an
        // earlier run; it is set again only at the end of a successful pass.
        account.setC_accountCapitalStatus(null);
        // These lookups sit before the try, so an exception here reaches the caller instead of
        // producing false.
        GroupState accountGroup = AccountRegistry.getInstance().getGroup(account.getGroupName());
        GroupConfig groupCfg = accountGroup.getConfig();
        Long accountID = account.getAccountID();
        TradeConfigCache.getInstance().getSystemConfig();
        // Only the value 1 enables float margin, which changes how margin2 and balance are derived
        // further down.
        boolean isFloatMargin = groupCfg.getIsFloatMargin2() == 1;
        double closeCommission = 0.0D;
        double openCommission = 0.0D;
        try {
            // Pass one brings each trade up to date through CfdMarginCalculator, using the
            // caller's snapshot for that instrument when priceData has one; with ignoreFixFlag
            // false, trades already marked fixed are skipped.
            for (int i = 0; i < trades.length; i++) {
                TTrade4CFD trade = trades[i];
                if (ignoreFixFlag || !trade.is_hasBeenFixed())
                    if (priceData != null && priceData.containsKey(trade.getInstrument()))
                        CfdMarginCalculator.updateMargin(trade, (PriceSnapshot)priceData.get(trade.getInstrument()));
                    else
                        CfdMarginCalculator.recalculate(trade);
            }

            // Keyed by instrument name; each InstrumentMarginSums keeps buy and sell margins apart
            // so they can be netted per instrument later.
            HashMap instrumentGroups = new HashMap();
            double totalLots = 0.0D;
            for (int i = 0; i < trades.length; i++) {
                TTrade4CFD trade = trades[i];
                closeCommission += trade.get_closeCommissionInAccountCurrency();
                // Open commission is converted into the base currency trade by trade, while close
                // commission is summed without conversion.
                openCommission += TradeRules.convertCurrency(trade.getCommision_currency(), trade.getCommision_4Open(), account.getBasicCurrency(), accountID);
                InstrumentMarginSums group = (InstrumentMarginSums)instrumentGroups.get(trade.getInstrument());
                if (group == null) {
                    group = new InstrumentMarginSums();
                    group.instrument = trade.getInstrument();
                    instrumentGroups.put(trade.getInstrument(), group);
                }
                // buySell 1 counts as buy; any other value counts as sell.
                if (trade.getBuySell() == 1) {
                    group.openMarginBuy += trade.get_marginOccupied4OpenTrade();
                    group.marginCall1Buy += trade.get_marginOccupied4MarginCall1();
                    group.marginCall2Buy += trade.get_marginOccupied4MarginCall2();
                    group.liquidationBuy += trade.get_marginOccupied4Liquidation();
                    group.buyLots += trade.getLots();
                } else {
                    group.openMarginSell += trade.get_marginOccupied4OpenTrade();
                    group.marginCall1Sell += trade.get_marginOccupied4MarginCall1();
                    group.marginCall2Sell += trade.get_marginOccupied4MarginCall2();
                    group.liquidationSell += trade.get_marginOccupied4Liquidation();
                    group.sellLots += trade.getLots();
                }
                group.floatPL += trade.get_floatPL();
                group.rollover += trade.getRollover();
            }

            // Derived fields of every money account are zeroed before accumulation, so a currency
            // with no trades ends at zero and repeated runs do not double count; hasBeenFixed goes
            // true only on accounts that receive an instrument below.
            MoneyAccount moneyAccounts[] = account.getMoneyAccounts();
            for (int i = 0; i < moneyAccounts.length; i++) {
                MoneyAccount moneyAccount = moneyAccounts[i];
                moneyAccount.set_floatPL(0.0D);
                moneyAccount.set_hasBeenFixed(false);
                moneyAccount.set_marginOccupied4Liquidation(0.0D);
                moneyAccount.set_marginOccupied4MarginCall1(0.0D);
                moneyAccount.set_marginOccupied4MarginCall2(0.0D);
                moneyAccount.set_marginOccupied4OpenTrade(0.0D);
                moneyAccount.set_marginOccupied4OpenTradeLocked(0.0D);
                moneyAccount.set_rollover(0.0D);
            }

            for (Iterator iterator = instrumentGroups.values().iterator(); iterator.hasNext();) {
                InstrumentMarginSums group = (InstrumentMarginSums)iterator.next();
                // An instrument the registry cannot find throws on the next line, which lands in
                // the catch and fails the whole run.
                Instrument instrument = InstrumentRegistry.getInstance().findInstrument(group.instrument);
                MoneyAccount moneyAccount = account.getMoneyAccount(instrument.getCurrencyName());
                moneyAccount.set_floatPL(group.floatPL + moneyAccount.get_floatPL());
                moneyAccount.set_rollover(group.rollover + moneyAccount.get_rollover());
                // calcMarginUsed nets buy against sell margin for liquidation and both margin-call
                // levels; for open-trade margin the locked part is also kept separately.
                moneyAccount.set_marginOccupied4Liquidation(calcMarginUsed(group.buyLots, group.sellLots, group.liquidationBuy, group.liquidationSell) + moneyAccount.get_marginOccupied4Liquidation());
                LockStats stats = calcHedgedMargin(group.buyLots, group.sellLots, group.openMarginBuy, group.openMarginSell);
                moneyAccount.set_marginOccupied4OpenTrade(stats.total() + moneyAccount.get_marginOccupied4OpenTrade());
                moneyAccount.set_marginOccupied4OpenTradeLocked(stats.locked + moneyAccount.get_marginOccupied4OpenTradeLocked());
                moneyAccount.set_marginOccupied4MarginCall1(calcMarginUsed(group.buyLots, group.sellLots, group.marginCall1Buy, group.marginCall1Sell) + moneyAccount.get_marginOccupied4MarginCall1());
                moneyAccount.set_marginOccupied4MarginCall2(calcMarginUsed(group.buyLots, group.sellLots, group.marginCall2Buy, group.marginCall2Sell) + moneyAccount.get_marginOccupied4MarginCall2());
                moneyAccount.set_hasBeenFixed(true);
                // Lots count the larger side per instrument: 3 buy and 1 sell lots add 3.
                totalLots += Math.max(group.buyLots, group.sellLots);
            }

            double baseBalance = 0.0D;
            double balance = 0.0D;
            double floatPL = 0.0D;
            double rollover = 0.0D;
            double margin2 = 0.0D;
            double openMarginUsed = 0.0D;
            double openMarginLocked = 0.0D;
            double marginCall1Used = 0.0D;
            double marginCall2Used = 0.0D;
            double liquidationUsed = 0.0D;
            double freeze = 0.0D;
            MoneyAccount currentAccounts[] = account.getMoneyAccounts();
            for (int i = 0; i < currentAccounts.length; i++) {
                MoneyAccount moneyAccount = currentAccounts[i];
                double freezeTmp = 0.0D;
                double totaleLosTmp = 0.0D;
                // Balance sums the stored ledger components in the money account's own currency;
                // the underscore fields set above are not part of it.
                double totalBalance = moneyAccount.getBeginBalance() + moneyAccount.getCharge() + moneyAccount.getAdjust() + moneyAccount.getCommision() + moneyAccount.getDeposit() + moneyAccount.getRollover() + moneyAccount.getTradePL() + moneyAccount.getTransfer() + moneyAccount.getWithdraw() + moneyAccount.getOther();
                double balanceWithMargin2 = totalBalance + moneyAccount.getMargin2();
                // Every figure is converted into the account's base currency before adding, so
                // money accounts in several currencies yield one set of totals.
                balance += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), balanceWithMargin2, account.getBasicCurrency(), accountID);
                baseBalance += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), totalBalance, account.getBasicCurrency(), accountID);
                margin2 += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.getMargin2(), account.getBasicCurrency(), accountID);
                floatPL += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_floatPL(), account.getBasicCurrency(), accountID);
                rollover += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_rollover(), account.getBasicCurrency(), accountID);
                openMarginUsed += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_marginOccupied4OpenTrade(), account.getBasicCurrency(), accountID);
                openMarginLocked += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_marginOccupied4OpenTradeLocked(), account.getBasicCurrency(), accountID);
                marginCall1Used += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_marginOccupied4MarginCall1(), account.getBasicCurrency(), accountID);
                marginCall2Used += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_marginOccupied4MarginCall2(), account.getBasicCurrency(), accountID);
                liquidationUsed += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.get_marginOccupied4Liquidation(), account.getBasicCurrency(), accountID);
                freeze += TradeRules.convertCurrency(moneyAccount.getCurrencyName(), moneyAccount.getFreeze(), account.getBasicCurrency(), accountID);
            }

            if (isFloatMargin) {
                // With float margin the stored margin2 amounts are replaced: margin2 becomes
                // (baseBalance + floatPL + rollover) times the group factor, a negative factor
                // counting as 0. Example: 1000 base, -100 float, 0 rollover and factor 0.5 give
                // margin2 450 and balance 1450.
                margin2 = (baseBalance + floatPL + rollover) * Math.max(0.0D, groupCfg.getMargin2Times());
                balance = baseBalance + margin2;
            }
            // Equity adds floating P/L and rollover on top of balance, which already includes
            // margin2.
            double equity = balance + floatPL + rollover;
            account.setC_balance(balance);
            account.setC_floatPL(floatPL);
            account.setC_floatRollover(rollover);
            account.setC_equity(equity);
            account.setC_margin2(margin2);
            account.setC_openMarginUsed(openMarginUsed);
            account.setC_marginOccupied4OpenTradeLocked(openMarginLocked);
            account.setC_marginCall1Used(marginCall1Used);
            account.setC_marginCall2Used(marginCall2Used);
            account.setC_liquidationMarginUsed(liquidationUsed);
            account.setC_totleLots(totalLots);
            account.setC_freeze(freeze);
            account.setC_closeCommission(closeCommission);
            account.setC_openCommission(openCommission);
            // The account is passed with its new totals already set; 0 adds no extra margin,
            // unlike isOpenTradeSafe.
            AccountCapitalStatus status = CapitalStatusCalculator.calculate(account, trades, 0.0D);
            account.setC_accountCapitalStatus(status);
            account.set_hasBeenFixed(true);
            return true;
        }
        catch (Exception e) {
            // Any failure marks the account unfixed and leaves its capital status null, while
            // totals written before the failure stay.
            account.set_hasBeenFixed(false);
            e.printStackTrace();
        }
        return false;
    }

    // Splits the margin into the unhedged part and the scaled margin of the hedged (locked) lots
    private static LockStats calcHedgedMargin(double buyLots, double sellLots, double marginBuy, double marginSell)
    {
        // A configured scale below 0.1 is replaced by 1, so hedged lots then keep their full
        // average margin.
        double scale = TradeConfigCache.getInstance().getSystemConfig().getHedgedMarginScale();
        if (scale < 0.10000000000000001D)
            scale = 1.0D;
        double hedgedLots = Math.min(buyLots, sellLots);
        // Each side's margin is split in proportion to the hedged lots; a side under 0.001 lots
        // contributes none, which also avoids dividing by zero. Example: 3 buy lots at 300 and 1
        // sell lot at 100 give hedged margins 100 and 100, unhedged 200, and with scale 0.5 a
        // hedged part of 50.
        double hedgedMarginBuy = buyLots < 0.001D ? 0.0D : hedgedLots / buyLots * marginBuy;
        double hedgedMarginSell = sellLots < 0.001D ? 0.0D : hedgedLots / sellLots * marginSell;
        double unhedgedMargin = marginBuy - hedgedMarginBuy + (marginSell - hedgedMarginSell);
        double effectiveHedged = (hedgedMarginSell + hedgedMarginBuy) / 2D * scale;
        LockStats stats = new LockStats(unhedgedMargin, effectiveHedged);
        return stats;
    }

	/**
	 * Runs the same arithmetic as calcHedgedMargin with a fixed scale of 2 and prints the result.
	 * With 3 buy lots and none sold nothing is hedged: both hedged margins are 0, the unhedged
	 * part is the full 3000 and the locked part is 0.
	 */
	public static void runDemo(String[] args) {
	    double buy = 3;	    
	    double sell = 0;
	                
	    double mktB = 3000;
	    double mktS = 0;
	    double scale = 2;

        if (scale < 0.1)
            scale = 1;
        double minHedge = Math.min(buy, sell);
        double hb = buy >= 0.001 ? minHedge / buy *mktB:0;
        double hs = sell >= 0.001 ? minHedge / sell * mktS:0;
        double real = mktB - hb + (mktS - hs);
        double ld = (hs + hb)/ 2D * scale;
        LockStats stats = new LockStats(real,ld);   
        
        
        System.out.println(stats.total() + "    " + stats.locked);
	}
    
    /**
     * Returns only the combined figure, for margin levels whose locked share is not stored
     * separately.
     */
    private static double calcMarginUsed(double buyLots, double sellLots, double marginBuy, double marginSell)
    {
        return calcHedgedMargin(buyLots, sellLots, marginBuy, marginSell).total();
    }

    public static boolean isLevelLSafe(AccountStore account)
    {
        // Reads the stored capital status, which is null until a recalculation succeeds; the
        // larger of the two risk ratios must stay below 1.
        return Math.max(account.getC_accountCapitalStatus().getVar_risk_L_1(), account.getC_accountCapitalStatus().getVar_risk_L_2()) < 1.0D;
    }

    public static boolean isC1Safe(AccountStore account)
    {
        // C1 and C2 compare against a bound just below 1 rather than 1 itself.
        return Math.max(account.getC_accountCapitalStatus().getVar_risk_C1_1(), account.getC_accountCapitalStatus().getVar_risk_C1_2()) < 0.99999998999999997D;
    }

    public static boolean isC2Safe(AccountStore account)
    {
        return Math.max(account.getC_accountCapitalStatus().getVar_risk_C2_1(), account.getC_accountCapitalStatus().getVar_risk_C2_2()) < 0.99999998999999997D;
    }

    /**
     * Computes a fresh capital status for the given trades instead of reading the stored one. When
     * the system config flag is 1, the next trade's open commission converted to the base currency
     * is passed as extra margin; a null nextTrade adds nothing.
     */
    public static boolean isOpenTradeSafe(TTrade4CFD nextTrade, AccountStore account, TTrade4CFD trades[])
    {
        double extraMargin = 0.0D;
        if (nextTrade != null && TradeConfigCache.getInstance().getSystemConfig().getIsMarginUsedIncludeComm() == 1)
            extraMargin = InstrumentRegistry.getInstance().getCrossCurrency(nextTrade.getCommision_currency(), account.getBasicCurrency()).convert(nextTrade.getCommision_4Open(), Long.valueOf(account.getAccountID()));
        AccountCapitalStatus status = CapitalStatusCalculator.calculate(account, trades, extraMargin);
        double maxRisk = Math.max(status.getVar_risk_O_1(), status.getVar_risk_O_2());
        return maxRisk < 0.99999998999999997D;
    }

	
}
