/*
 * Orders two table rows by a named column, returning -1, 0 or 1. compareColumn sends a pair of
 * TTrade4CFD rows to compareTrades and a pair of TOrders4CFD rows to compareOrders, and treats any
 * other pair as equal. Each column branch derives one number or string per row, often by looking
 * it up at call time in the singleton registries (InstrumentRegistry, AccountRegistry,
 * TradeConfigCache, SpreadCache) or converting it with TradeRules.convertCurrency, then compares
 * the two. Doubles are compared with a 1e-5 tolerance, and a column name that matches no branch
 * compares equal. The class holds no state, so results change only as those registries change
 * between calls.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.TimeUtil;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.OrderColumns;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;
import unnamed.TradeRules;
import unnamed.ColumnComparator2;

/**
 * Holds no fields, so one instance gives the same ordering for every caller as long as the
 * registries it reads are unchanged.
 */
public class TradeRowComparator implements OrderColumns, ColumnComparator2 {

    public TradeRowComparator() {

    }

    /**
     * A trade paired with an order, or a null row, fails both instanceof tests and returns 0, so
     * such pairs keep their relative order under a stable sort.
     */
    @Override
    public int compareColumn(Object row1, Object row2, String column) {

        if (row1 instanceof TTrade4CFD && row2 instanceof TTrade4CFD)
            return compareTrades((TTrade4CFD) row1, (TTrade4CFD) row2,
                    column);
        else if (row1 instanceof TOrders4CFD
                && row2 instanceof TOrders4CFD)
            return compareOrders((TOrders4CFD) row1, (TOrders4CFD) row2,
                    column);
        else
            return 0;
    }

    /**
     * Column names are matched with case-sensitive equals against fixed strings, so a null column
     * throws at the first test and an unlisted name falls through to return 0.
     */
    private int compareTrades(TTrade4CFD trade1, TTrade4CFD trade2,
                              String column) {


        // The findInstrument and getAccount results below are used without a null check, so the
        // instrument and account of each row must be registered.
        if (column.equals("Account")) {
            // Uses == and > rather than subtraction, so the result is always -1, 0 or 1 and cannot
            // overflow for large account numbers.
            return trade1.getAccount() == trade2.getAccount() ? 0
                    : trade1.getAccount() > trade2.getAccount() ? 1 : -1;
        } else if (column.equals("BalanceCurrency")) {
            // Compares the currency short names of the two instruments as strings, so the order is
            // lexicographic and case-sensitive.
            return CommDataUtil
                    .getCurrencyShortName(trade1.getInstrument()).compareTo(
                            CommDataUtil.getCurrencyShortName(trade2.getInstrument()));
        } else if (column.equals("Commision")) {
            // A commission only counts when the instrument's currency is known to
            // TradeConfigCache; otherwise that row compares as if its commission were 0.
            double brokerage1 = 0;
            double brokerage2 = 0;

            String currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade1.getInstrument()).getCurrencyName();
            if (TradeConfigCache.getInstance().getCurrency(currencyName) != null) {
                brokerage1 = trade1.getCommision_4Open();
            }
            currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade2.getInstrument()).getCurrencyName();
            if (TradeConfigCache.getInstance().getCurrency(currencyName) != null) {
                brokerage2 = trade2.getCommision_4Open();
            }

            // Tolerance example: commissions of 1.000004 and 1.000001 differ by 3e-6, which is
            // under 1e-5, so the result is 0; 1.0 against 1.1 gives -1.
            return Math.abs(brokerage1 - brokerage2) < 1e-5 ? 0
                    : brokerage1 > brokerage2 ? 1 : -1;
        } else if (column.equals("Commision_BalanceCurrency")) {
            // Each commission is converted into its own account's basic currency before comparing,
            // so trades on instruments in different currencies are compared on converted amounts.
            double brokerage1 = 0;
            double brokerage2 = 0;

            String currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade1.getInstrument()).getCurrencyName();
            String accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade1.getAccount()).getBasicCurrency();
            brokerage1 = TradeRules.convertCurrency(currencyName, trade1
                    .getCommision_4Open(), accountCurrency, trade1.getAccount());

            currencyName = InstrumentRegistry.getInstance().findInstrument(
                    (trade2.getInstrument())).getCurrencyName();
            accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade2.getAccount()).getBasicCurrency();
            brokerage2 = TradeRules.convertCurrency(currencyName, trade2
                    .getCommision_4Open(), accountCurrency, trade2.getAccount());

            return Math.abs(brokerage1 - brokerage2) < 1e-5 ? 0
                    : brokerage1 > brokerage2 ? 1 : -1;

        } else if (column.equals("ExpireTime")) {
            // Trades have no expiry ordering here, so this column leaves trade rows in their
            // existing order.
            return 0;
        } else if (column.equals("FloatPL")) {
            double float1 = 0;
            double float2 = 0;
            // Floating P/L is used only once is_hasBeenFixed is true; an unfixed trade compares as
            // 0, the same as a fixed trade with zero P/L.
            if (trade1.is_hasBeenFixed()) {
                float1 = trade1.get_floatPL();
            }
            if (trade2.is_hasBeenFixed()) {
                float2 = trade2.get_floatPL();
            }
            return Math.abs(float1 - float2) < 1e-5 ? 0
                    : float1 > float2 ? 1 : -1;
        } else if (column.equals("FloatPL_BalanceCurrency")) {
            double float1 = 0;
            double float2 = 0;

            // Conversion is done only for fixed trades, so the registry lookups and TradeRules
            // call are skipped for unfixed ones.
            if (trade1.is_hasBeenFixed()) {
                String currencyName = InstrumentRegistry.getInstance()
                        .findInstrument(trade1.getInstrument())
                        .getCurrencyName();
                String accountCurrency = AccountRegistry.getInstance()
                        .getAccount(trade1.getAccount()).getBasicCurrency();
                float1 = TradeRules.convertCurrency(currencyName, trade1
                        .get_floatPL(), accountCurrency, trade1.getAccount());
            }

            if (trade2.is_hasBeenFixed()) {

                String currencyName = InstrumentRegistry.getInstance()
                        .findInstrument(trade2.getInstrument())
                        .getCurrencyName();
                String accountCurrency = AccountRegistry.getInstance()
                        .getAccount(trade2.getAccount()).getBasicCurrency();
                float2 = TradeRules.convertCurrency(currencyName, trade2
                        .get_floatPL(), accountCurrency, trade2.getAccount());
            }
            return Math.abs(float1 - float2) < 1e-5 ? 0
                    : float1 > float2 ? 1 : -1;

        } else if (column.equals("Instrument")) {
            // Plain string order of instrument names; a null instrument on trade1 would throw.
            return trade1.getInstrument().compareTo(trade2.getInstrument());

        } else if (column.equals("Limit")) {
            double limit1 = 0;
            double limit2 = 0;

            // The limit comes from the linked order found by CorOrderID; an ID of 0 or less, an
            // order missing from AccountRegistry, or a price not above 1E-5 all leave the value at
            // 0.
            if (trade1.getCorOrderID() > 0) {
                TOrders4CFD order1 = AccountRegistry
                        .getInstance().getOrder(trade1.getCorOrderID());

                if (order1 != null && order1.getLimitPrice() > 1E-5)
                    limit1 = order1.getLimitPrice();
            }
            if (trade2.getCorOrderID() > 0) {
                TOrders4CFD order2 = AccountRegistry
                        .getInstance().getOrder(trade2.getCorOrderID());
                if (order2 != null && order2.getLimitPrice() > 1E-5)
                    limit2 = order2.getLimitPrice();
            }

            return Math.abs(limit1 - limit2) < 1e-5 ? 0 : limit1 > limit2 ? 1
                    : -1;

        } else if (column.equals("Lots")) {
            // Sells are made negative so one column orders direction and size together: a buy of 2
            // lots gives 2, a sell of 3 gives -3, so the sell sorts first.
            double signedLots1 = trade1.getLots() * (trade1.getBuySell() == 1 ? 1 : -1);
            double signedLots2 = trade2.getLots() * (trade2.getBuySell() == 1 ? 1 : -1);
            return Math.abs(signedLots1 - signedLots2) < 1e-5 ? 0 : signedLots1 > signedLots2 ? 1 : -1;
        } else if (column.equals("MktPrice")) {
            double market1 = 0;
            double market2 = 0;

            // A BuySell of 1 reads the bid; any other value reads the ask plus the spread from
            // SpreadCache for that account and instrument. A missing quote leaves the price at 0.
            QuoteData quote1 = InstrumentRegistry.getInstance().getQuote(
                    trade1.getInstrument());

            if (quote1 != null)
                market1 = trade1.getBuySell() == 1 ? quote1.getBid() : SpreadCache.addSpread(quote1.getAsk(), trade1.getAccount(), trade1
                        .getInstrument());

            QuoteData quote2 = InstrumentRegistry.getInstance().getQuote(
                    trade2.getInstrument());
            if (quote2 != null)
                market2 = trade2.getBuySell() == 1 ? quote2.getBid() : SpreadCache.addSpread(quote2.getAsk(), trade2.getAccount(), trade2
                        .getInstrument());

            return Math.abs(market1 - market2) < 1e-5 ? 0
                    : market1 > market2 ? 1 : -1;

        } else if (column.equals("OpenPrice")) {
            double open1 = trade1.getOpenPrice();
            double open2 = trade2.getOpenPrice();

            return Math.abs(open1 - open2) < 1e-5 ? 0 : open1 > open2 ? 1 : -1;
        } else if (column.equals("OpenTime")) {
            // Uses the open-time value's own compareTo, so a null open time on trade1 throws.
            return trade1.getOpenTime().compareTo(trade2.getOpenTime());
        } else if (column.equals("OrderID")) {
            // The OrderID column is ordered by the trade's ticket, not by CorOrderID.
            return trade1.getTicket() == trade2.getTicket() ? 0
                    : trade1.getTicket() > trade2.getTicket() ? 1 : -1;
        } else if (column.equals("Rollover")) {
            double swap1 = 0;
            double swap2 = 0;

            // Rollover follows the same rule as Commision: it counts only when the instrument's
            // currency is found in TradeConfigCache, and is 0 otherwise.
            String currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade1.getInstrument()).getCurrencyName();
            if (TradeConfigCache.getInstance().getCurrency(currencyName) != null) {
                swap1 = trade1.getRollover();
            }
            currencyName = InstrumentRegistry.getInstance().findInstrument(
                    trade2.getInstrument()).getCurrencyName();
            if (TradeConfigCache.getInstance().getCurrency(currencyName) != null) {
                swap2 = trade2.getRollover();
            }

            return Math.abs(swap1 - swap2) < 1e-5 ? 0 : swap1 > swap2 ? 1 : -1;
        } else if (column.equals("Rollover_BalanceCurrency")) {
            double swap1 = 0;
            double swap2 = 0;

            // Each rollover is converted into its own account's basic currency through TradeRules
            // before comparing.
            String currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade1.getInstrument()).getCurrencyName();
            String accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade1.getAccount()).getBasicCurrency();
            swap1 = TradeRules.convertCurrency(currencyName, trade1
                    .getRollover(), accountCurrency, trade1.getAccount());

            currencyName = InstrumentRegistry.getInstance().findInstrument(
                    trade2.getInstrument()).getCurrencyName();
            accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade2.getAccount()).getBasicCurrency();
            swap2 = TradeRules.convertCurrency(currencyName, trade2
                    .getRollover(), accountCurrency, trade2.getAccount());

            return Math.abs(swap1 - swap2) < 1e-5 ? 0 : swap1 > swap2 ? 1 : -1;

        } else if (column.equals("Stop")) {
            double stop1 = 0;
            double stop2 = 0;

            // The stop price comes from the linked order's current stop price; a missing link, a
            // missing order or a price not above 1E-5 gives 0.
            if (trade1.getCorOrderID() > 0) {
                TOrders4CFD order1 = AccountRegistry
                        .getInstance().getOrder(trade1.getCorOrderID());
                if (order1 != null && order1.getCurrentStopPrice() > 1E-5)
                    stop1 = order1.getCurrentStopPrice();
            }
            if (trade2.getCorOrderID() > 0) {
                TOrders4CFD order2 = AccountRegistry
                        .getInstance().getOrder(trade2.getCorOrderID());
                if (order2 != null && order2.getCurrentStopPrice() > 1E-5)
                    stop2 = order2.getCurrentStopPrice();
            }

            return Math.abs(stop1 - stop2) < 1e-5 ? 0 : stop1 > stop2 ? 1 : -1;

        } else if (column.equals("StopMove")) {

            int gap1 = 0;
            int gap2 = 0;

            // The gaps are ints, so the test against 1E-5 keeps only gaps of 1 or more and treats
            // zero or negative gaps as 0.
            if (trade1.getCorOrderID() > 0) {
                TOrders4CFD order1 = AccountRegistry
                        .getInstance().getOrder(trade1.getCorOrderID());
                if (order1 != null && order1.getStopMoveGap() > 1E-5)
                    gap1 = order1.getStopMoveGap();
            }
            if (trade2.getCorOrderID() > 0) {
                TOrders4CFD order2 = AccountRegistry
                        .getInstance().getOrder(trade2.getCorOrderID());
                if (order2 != null && order2.getStopMoveGap() > 1E-5)
                    gap2 = order2.getStopMoveGap();
            }

            return gap1 == gap2 ? 0 : gap1 > gap2 ? 1 : -1;

        } else if (column.equals("TradeType")) {
            // Orders by the raw BuySell code, so trades are grouped by direction in numeric code
            // order.
            return trade1.getBuySell() == trade2.getBuySell() ? 0
                    : trade1.getBuySell() > trade2.getBuySell() ? 1 : -1;
        } else if (column.equals("UsedMargin")) {
            double used1 = 0;
            double used2 = 0;
            // Adding the zero-initialised local leaves the raw margin unchanged; no currency check
            // is applied, unlike Commision and Rollover.
            used1 = trade1.get_marginOccupied4OpenTrade() + used1;
            used2 = trade2.get_marginOccupied4OpenTrade() + used2;

            return Math.abs(used1 - used2) < 1e-5 ? 0 : used1 > used2 ? 1 : -1;

        } else if (column.equals("UsedMargin_BalanceCurrency")) {
            double used1 = 0;
            double used2 = 0;

            // Margin is converted into each trade's account basic currency before comparing.
            String currencyName = InstrumentRegistry.getInstance()
                    .findInstrument(trade1.getInstrument()).getCurrencyName();
            String accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade1.getAccount()).getBasicCurrency();
            used1 = TradeRules.convertCurrency(currencyName, trade1
                    .get_marginOccupied4OpenTrade(), accountCurrency, trade1
                    .getAccount());

            currencyName = InstrumentRegistry.getInstance().findInstrument(
                    trade2.getInstrument()).getCurrencyName();
            accountCurrency = AccountRegistry.getInstance().getAccount(
                    trade2.getAccount()).getBasicCurrency();
            used2 = TradeRules.convertCurrency(currencyName, trade2
                    .get_marginOccupied4OpenTrade(), accountCurrency, trade2
                    .getAccount());

            return Math.abs(used1 - used2) < 1e-5 ? 0 : used1 > used2 ? 1 : -1;

        } else if (column.equals("SettlementPrice")) {
            // The SettlementPrice column is ordered by realized P/L, and the Settlement column
            // below by realized rollover.
            return Math.abs(trade1.getRealizedPL() - trade2.getRealizedPL()) < 1e-5 ? 0
                    : trade1.getRealizedPL() > trade2.getRealizedPL() ? 1 : -1;
        } else if (column.equals("Settlement")) {
            return Math.abs(trade1.getRealizedRollover() - trade2.getRealizedRollover()) < 1e-5 ? 0
                    : trade1.getRealizedRollover() > trade2.getRealizedRollover() ? 1 : -1;
        }
        // Reached for any trade column not matched above, such as a misspelled name, which then
        // leaves rows unordered.
        return 0;
    }

    /**
     * Works like compareTrades, but most values are read from the order itself rather than from a
     * linked order.
     */
    private int compareOrders(TOrders4CFD order1, TOrders4CFD order2,
                              String column) {

        if (column.equals("Account")) {
            return order1.getAccount() == order2.getAccount() ? 0 : order1
                    .getAccount() > order2.getAccount() ? 1 : -1;
        }

        if (column.equals("ExpireTime")) {

            // An order without an expiry time is shown as Lang.GTC, and the rest are formatted
            // with TimeUtil.formatToDBTime; the two are then compared as text, so GTC rows sort by
            // string order against the formatted times.
            String time1 = (order1.getExpiryTime() == null ? Lang.GTC
                    : TimeUtil.formatToDBTime(order1.getExpiryTime()));
            String time2 = (order2.getExpiryTime() == null ? Lang.GTC
                    : TimeUtil.formatToDBTime(order2.getExpiryTime()));
            return time1.compareTo(time2);

        } else if (column.equals("Instrument")) {

            return order1.getInstrument().compareTo(order2.getInstrument());

        } else if (column.equals("Limit")) {

            double limit1 = 0;
            double limit2 = 0;

            // An IFD limit below 0.0001 counts as unset and becomes 0; for example, 0.00005
            // compares equal to 0.
            limit1 = order1.getIFDLimitPrice() < 0.0001d ? 0 : order1
                    .getIFDLimitPrice();
            limit2 = order2.getIFDLimitPrice() < 0.0001d ? 0 : order2
                    .getIFDLimitPrice();

            return Math.abs(limit1 - limit2) < 1e-5 ? 0 : limit1 > limit2 ? 1
                    : -1;

        } else if (column.equals("Stop")) {

            double stop1 = 0;
            double stop2 = 0;

            // IFD stop prices use the same 0.0001 cut-off as the IFD limit above.
            stop1 = order1.getIFDStopPrice() < 0.0001d ? 0 : order1
                    .getIFDStopPrice();
            stop2 = order2.getIFDStopPrice() < 0.0001d ? 0 : order2
                    .getIFDStopPrice();

            return Math.abs(stop1 - stop2) < 1e-5 ? 0 : stop1 > stop2 ? 1 : -1;

        } else if (column.equals("Lots")) {
            // Signed the same way as trade lots, with a Buysell of 1 as positive.
            double signedLots1 = order1.getLots() * (order1.getBuysell() == 1 ? 1 : -1);
            double signedLots2 = order2.getLots() * (order2.getBuysell() == 1 ? 1 : -1);
            return Math.abs(signedLots1 - signedLots2) < 1e-5 ? 0 : signedLots1 > signedLots2 ? 1 : -1;
        } else if (column.equals("MktPrice")) {


            double market1 = 0;
            double market2 = 0;

            // Same price choice as for trades: a Buysell of 1 reads the bid, otherwise the ask
            // plus the account's spread, and 0 when there is no quote.
            QuoteData quote1 = InstrumentRegistry.getInstance().getQuote(
                    order1.getInstrument());
            if (quote1 != null)
                market1 = order1.getBuysell() == 1 ? quote1.getBid() : SpreadCache.addSpread(quote1.getAsk(), order1.getAccount(), order1
                        .getInstrument());

            QuoteData quote2 = InstrumentRegistry.getInstance().getQuote(
                    order2.getInstrument());
            if (quote2 != null)
                market2 = order2.getBuysell() == 1 ? quote2.getBid() : SpreadCache.addSpread(quote2.getAsk(), order2.getAccount(), order2
                        .getInstrument());

            return Math.abs(market1 - market2) < 1e-5 ? 0
                    : market1 > market2 ? 1 : -1;

        } else if (column.equals("OpenPrice")) {

            double open1 = 0;
            double open2 = 0;

            // An order's open price is the larger of its limit and current stop prices, or 0 when
            // both are below 0.0001. For example, limit 1.2 and stop 0 gives 1.2, and limit 0 and
            // stop 1.5 gives 1.5.
            open1 = (order1.getLimitPrice() < 0.0001d && order1
                    .getCurrentStopPrice() < 0.0001d) ? 0
                    : order1.getLimitPrice() >= order1.getCurrentStopPrice() ? order1
                    .getLimitPrice()
                    : order1.getCurrentStopPrice();

            open2 = (order2.getLimitPrice() < 0.0001d && order2
                    .getCurrentStopPrice() < 0.0001d) ? 0
                    : order2.getLimitPrice() >= order2.getCurrentStopPrice() ? order2
                    .getLimitPrice()
                    : order2.getCurrentStopPrice();

            return Math.abs(open1 - open2) < 1e-5 ? 0 : open1 > open2 ? 1 : -1;
        } else if (column.equals("OpenTime")) {
            // Uses the open time's own compareTo, so a null open time on order1 throws.
            return order1.getOpenTime().compareTo(order2.getOpenTime());
        } else if (column.equals("OrderID")) {
            // Compares order IDs with == and > so the result stays -1, 0 or 1.
            return order1.getOrderID() == order2.getOrderID() ? 0 : order1
                    .getOrderID() > order2.getOrderID() ? 1 : -1;
        } else if (column.equals("Rollover")
                || column.equals("FloatPL")
                || column.equals("UsedMargin")
                || column.equals("UsedMargin_BalanceCurrency")
                || column.equals("FloatPL_BalanceCurrency")
                || column.equals("BalanceCurrency")
                || column.equals("Rollover_BalanceCurrency")
                || column.equals("StopMove")
                || column.equals("Commision")
                || column.equals("Commision_BalanceCurrency")) {
            // these columns only apply to open trades
            return 0;
        } else if (column.equals("TradeType")) {
            // Orders use getBuysell, not getBuySell as trades do, and are ordered by its raw
            // numeric code.
            return order1.getBuysell() == order2.getBuysell() ? 0 : order1
                    .getBuysell() > order2.getBuysell() ? 1 : -1;
        }

        // Any other order column, including SettlementPrice and Settlement, compares equal.
        return 0;

    }
}
