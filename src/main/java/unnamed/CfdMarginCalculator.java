/*
 * Recomputes the margin, floating profit and close commission held on a CFD trade from a price
 * snapshot. recalculate gathers the instrument's current snapshot with the group and account
 * spreads and hands it to updateMargin. updateMargin computes the floating P/L, the total position
 * value and four margin levels, then asks calculateCommission for the close commission converted
 * into the account's currency. Rates come from the instrument and may be overridden per group and
 * then per account, so account settings take precedence. The trade's fixed flag is set to true
 * only when every step succeeds; a mismatch or failure leaves it false.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import jedi.v7.trade.service.doc.instrument.SpreadInfo;

public class CfdMarginCalculator {

    /**
     * Results are written into the trade's fields in place, so when the commission step fails, the
     * margins and floating P/L set earlier keep their new values while the fixed flag is false.
     */
    public static void updateMargin(TTrade4CFD i4Trade, PriceSnapshot snapshot) {
        // A snapshot for another instrument cannot price this trade, so the trade is only flagged
        // as not fixed and is otherwise left unchanged.
        if (!i4Trade.getInstrument().equals(snapshot.getInstrument())) {
            i4Trade.set_hasBeenFixed(false);
            return;
        }
        Instrument Instrument = InstrumentRegistry.getInstance().findInstrument(i4Trade.getInstrument());
        Long accId = new Long(i4Trade.getAccount());
        // Position size in units is lots times the instrument's amount per lot; for example, 2
        // lots of 100000 give 200000.
        double len = (i4Trade.getLots() * Instrument.getAmountPerLot());

        // The floating P/L is computed here but stored only after the margins have been written.
        double floatPL = snapshot.calcFloatPL(len, i4Trade.getOpenPrice(), i4Trade.getBuySell());

        double total = 0, open4T = 0, close4T1 = 0, close4T2 = 0, close4T4 = 0;
        // These are instrument-level defaults for the four margin rates; the group and account
        // blocks below may replace each of them.
        double feePer = Instrument.getOpenMarginPercentage();
        double feeMarginCall1 = Instrument.getMarginCall1Percentage();
        double feeMarginCall2 = Instrument.getMarginCall2Percentage();
        double feeClose4T = Instrument.getLiquidationMarginPercentage();

        InstrumentsAccountCfg cfg = InstrumentRegistry.getInstance().getAccountCfg(accId, i4Trade.getInstrument());
        InstrumentsGroupCfg cfg2 = InstrumentRegistry.getInstance().getGroupCfg(AccountRegistry.getInstance().getAccount(accId).getGroupName(), i4Trade.getInstrument());

        //取最里层
        if (cfg2 != null) {
            // A negative group value leaves the instrument's rate in force, while zero or a
            // positive value replaces it; the same rule holds for the three rates below.
            if (cfg2.getOpenMarginPercentage() >= 0 && cfg2.getOpenMarginPercentage() != -1L)
                feePer = cfg2.getOpenMarginPercentage();

            if (cfg2.getMarginCall1Percentage() >= 0 && cfg2.getMarginCall1Percentage() != -1L)
                feeMarginCall1 = cfg2.getMarginCall1Percentage();

            if (cfg2.getMarginCall2Percentage() >= 0 && cfg2.getMarginCall2Percentage() != -1L)
                feeMarginCall2 = cfg2.getMarginCall2Percentage();

            if (cfg2.getLiquidationMarginPercentage() >= 0 && cfg2.getLiquidationMarginPercentage() != -1L)
                feeClose4T = cfg2.getLiquidationMarginPercentage();
        }

        //最外层
        if (cfg != null) {
            // This block runs after the group block, so a non-negative account value overrides
            // both the group rate and the instrument rate.
            if (cfg.getOpenMarginPercentage() >= 0 && cfg.getOpenMarginPercentage() != -1L)
                feePer = cfg.getOpenMarginPercentage();

            if (cfg.getMarginCall1Percentage() >= 0 && cfg.getMarginCall1Percentage() != -1L)
                feeMarginCall1 = cfg.getMarginCall1Percentage();

            if (cfg.getMarginCall2Percentage() >= 0 && cfg.getMarginCall2Percentage() != -1L)
                feeMarginCall2 = cfg.getMarginCall2Percentage();

            if (cfg.getLiquidationMarginPercentage() >= 0 && cfg.getLiquidationMarginPercentage() != -1L)
                feeClose4T = cfg.getLiquidationMarginPercentage();
        }

        double cur;

        // system margin type: 1 uses the open price, 0 the current price of the trade's side
        if (TradeConfigCache.getInstance().getSystemConfig().getMarginType() == 1)
            cur = i4Trade.getOpenPrice();
        else if (TradeConfigCache.getInstance().getSystemConfig().getMarginType() == 0) {
            // buySell 1 takes the ask and other values take the bid; a system margin type other
            // than 0 or 1 falls through to the ask.
            if (i4Trade.getBuySell() == 1)
                cur = snapshot.getAsk();
            else
                cur = snapshot.getBid();
        } else
            cur = snapshot.getAsk();

        // Total position value: 200000 units at 1.1 give 220000. It is stored even when the
        // instrument margin type matches neither branch below, and in that case the four margin
        // fields keep their previous values.
        total = (len) * cur;

        i4Trade.set_totalMargin(total);

        //===========保证金   强制平仓 ＝ 对冲保证金 也是总的量，只是比例不同而已
        if (Instrument.getMarginType() == 0) {
            // Margin type 0 treats the rates as fractions of the position value, so 220000 at 0.01
            // gives 2200 for opening.
            open4T = total * feePer;
            close4T1 = total * feeMarginCall1;
            close4T2 = total * feeMarginCall2;
            close4T4 = total * feeClose4T;

            i4Trade.set_marginOccupied4OpenTrade(open4T);
            i4Trade.set_marginOccupied4MarginCall1(close4T1);
            i4Trade.set_marginOccupied4MarginCall2(close4T2);
            i4Trade.set_marginOccupied4Liquidation(close4T4);
        } else if (Instrument.getMarginType() == 1) {
            // Margin type 1 treats the rates as fixed amounts per lot, independent of price: 2
            // lots at 500 give 1000.
            open4T = i4Trade.getLots() * feePer;
            close4T1 = i4Trade.getLots() * feeMarginCall1;
            close4T2 = i4Trade.getLots() * feeMarginCall2;
            close4T4 = i4Trade.getLots() * feeClose4T;

            i4Trade.set_marginOccupied4OpenTrade(open4T);
            i4Trade.set_marginOccupied4MarginCall1(close4T1);
            i4Trade.set_marginOccupied4MarginCall2(close4T2);
            i4Trade.set_marginOccupied4Liquidation(close4T4);
        }

        //=============浮盈
        i4Trade.set_floatPL(floatPL);

        try {
            // Commission is computed last; any exception from it is printed and marks the trade
            // not fixed, with the margins and floating P/L already written.
            i4Trade.set_closeCommissionInAccountCurrency(calculateCommission(i4Trade, snapshot));
        } catch(Exception e) {
            e.printStackTrace();
            i4Trade.set_hasBeenFixed(false);
            return;
        }

        // This line is reached only when the instruments matched and the commission was computed.
        i4Trade.set_hasBeenFixed(true);
    }

    /**
     * Builds the pricing snapshot for the trade's instrument, attaching the spreads of the
     * account's group and of the account itself, then delegates to updateMargin. Any exception
     * here, such as a missing document or account, leaves the trade flagged not fixed.
     */
    public static void recalculate(TTrade4CFD i4Trade) {

        try {
            InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(i4Trade.getInstrument());
            SpreadInfo groupSpread = null;
            SpreadInfo accountSpread = null;
            PriceSnapshot snapshot;
            Long accountId = new Long(i4Trade.getAccount());
            String gorup = AccountRegistry.getInstance().getGroupByAccount(accountId).getConfig().getGroupName();
            groupSpread = doc.getGroupSpread(gorup);
            snapshot = doc.getSnapshot();
            // The spreads are set on the snapshot object before pricing, so it carries the group
            // and account spreads when updateMargin reads its prices.
            snapshot.setGroupSpread(groupSpread);
            accountSpread = doc.getAccountSpread(Long.valueOf(i4Trade.getAccount()));
            snapshot.setAccountSpread(accountSpread);
            CfdMarginCalculator.updateMargin(i4Trade, snapshot);
        } catch(Exception e) {
            i4Trade.set_hasBeenFixed(false);
        }
    }

    /**
     * Charges come out as negative numbers. The instrument rate, the group add-on and the account
     * add-on are each computed in the same style and summed before conversion into the account's
     * base currency. A style other than 0, 1 or 2 yields zero.
     */
    private static double calculateCommission(TTrade4CFD i4Trade, PriceSnapshot snapshot) {
        double orderAmount = i4Trade.getLots();

        Instrument i4Instru = InstrumentRegistry.getInstance().findInstrument(i4Trade.getInstrument());

        double groupCloseCommission = 0, accountCloseCommission = 0;

        AccountStore account = AccountRegistry.getInstance().getAccount(Long.valueOf(i4Trade.getAccount()));
        InstrumentsGroupCfg cfg2 = InstrumentRegistry.getInstance().getGroupCfg(account.getGroupName(), i4Trade.getInstrument());
        InstrumentsAccountCfg cfg = InstrumentRegistry.getInstance().getAccountCfg(new Long(i4Trade.getAccount()), i4Trade.getInstrument());
        String currencyName = i4Instru.getCurrencyName();//货币对中的计价的钱的名称
        double commision = 0;

        // calculation style: 1 by order value, 0 per lot in the batch currency, 2 per point
        if(i4Instru.getCommCaculateStyle() == 1) {
            // order value at the price a close would be dealt at
            double baseOP = -orderAmount * i4Instru.getAmountPerLot()
                * snapshot.getPriceForSide(i4Trade.getBuySell() == 1 ? 0 : 1);

            // In style 1 the charge is the negative order value times the rate, but at least the
            // minimum per calculation; taking the min of two negatives keeps the larger charge.
            // For example, 2 lots × 100000 × 1.1 at rate 0.0001 gives -22, and with a minimum of
            // 30 the result is -30. Buy trades (buySell 1) are priced with side 0, all others with
            // side 1.
            double closedCommisionPrice = Math.min(-i4Instru.getMinimumCommision4PerCalulate(), baseOP * i4Instru.getCloseCommision
                ());

            // The group and account add-ons use the same minimum, so each one that exists adds at
            // least the minimum charge.
            if(cfg2 != null) {
                groupCloseCommission = Math.min(-i4Instru.getMinimumCommision4PerCalulate(), baseOP * cfg2.getCloseCommision2Add());
            }

            if(cfg != null) {
                accountCloseCommission = Math.min(-i4Instru.getMinimumCommision4PerCalulate(), baseOP * cfg.getCloseCommision2Add());
            }

            commision = closedCommisionPrice;
        } else if(i4Instru.getCommCaculateStyle() == 0) {
            // Style 0 charges a flat amount per lot expressed in the system batch currency, so
            // conversion starts from that currency instead of the instrument's.
            currencyName = TradeConfigCache.getInstance().getSystemConfig().getBatchCurrency();
            double baseOP = -orderAmount;
            commision = baseOP * i4Instru.getCloseCommision();

            if(cfg2 != null) {
                groupCloseCommission = baseOP * cfg2.getCloseCommision2Add();
            }

            if(cfg != null) {
                accountCloseCommission = baseOP * cfg.getCloseCommision2Add();
            }
        } else if(i4Instru.getCommCaculateStyle() == 2) {
            // Style 2 charges in points: the rate is scaled by 10^-digits, so 1 lot of 100000 at 2
            // points with 5 digits gives -2.
            commision = -orderAmount * i4Instru.getAmountPerLot() * i4Instru.getCloseCommision() * Math.pow(10, -i4Instru.getDigits());

            if(cfg2 != null) {
                groupCloseCommission = -orderAmount * i4Instru.getAmountPerLot() * cfg2.getCloseCommision2Add() *
                    Math.pow(10, -i4Instru.getDigits());
            }

            if(cfg != null) {
                accountCloseCommission = -orderAmount * i4Instru.getAmountPerLot() * cfg.getCloseCommision2Add() *
                    Math.pow(10, -i4Instru.getDigits());
            }
        }

        // An add-on stays zero when its group or account has no configuration for the instrument.
        double allCommision = accountCloseCommission + groupCloseCommission + commision;

        // Conversion runs from the instrument or batch currency into the account's base currency,
        // keyed by the account id. An exception thrown here propagates to updateMargin, which
        // marks the trade not fixed.
        double converted = InstrumentRegistry.getInstance()
            .getCrossCurrency(currencyName, account.getBasicCurrency())
            .convert(allCommision, Long.valueOf(i4Trade.getAccount()));
        return converted;
    }
}
