/*
 * Answers per-instrument trading questions for an account: whether trading and each order type are
 * permitted, which lot and margin limits apply, whether quotes are fresh, plus currency conversion
 * and price rounding. Permissions stack from system, instrument and group settings down to
 * per-group and per-account instrument configs, where any level set to 0 refuses and a missing
 * config allows. Limits resolve the other way, account first, then group, then instrument.
 * Everything reads singleton registries and the config cache, so results follow their current
 * state.
 */
package unnamed;

import java.util.Date;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class TradeRules
{

    public TradeRules()
    {
    }

    /**
     * Checks run from global to specific and stop at the first refusal: quotes enabled, system
     * close status equal to 1, instrument tradeable, group present and tradeable, account present
     * with a strategy neither dead nor untradeable, then the group and account instrument configs.
     */
    public static boolean isTradeAllowed(String groupName, Long accountID, String instrument)
    {
        if(!QuoteHelper.isEnabled())
            return false;
        if(TradeConfigCache.getInstance().getSystemConfig().getCloseStatus() != 1)
            return false;
        if(!InstrumentRegistry.getInstance().isTradeable(instrument))
            return false;
        GroupState group = AccountRegistry.getInstance().getGroup(groupName);
        if(group == null || group.getConfig().getIsTradeable() == 0)
            return false;
        AccountStore account = AccountRegistry.getInstance().getAccount(accountID);
        if(account == null || account.getStrategy().getIsDead() == 1 || account.getStrategy().getIsTradeable() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getTradeable() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        // A missing account config allows; a present one allows on any nonzero flag.
        return accountCfg == null || accountCfg.getTradeable() != 0;
    }

    /**
     * Adds the registry's enabled flag for the instrument on top of isTradeAllowed.
     */
    public static boolean canTrade(String groupName, Long accountID, String instrument)
    {
        if(!isTradeAllowed(groupName, accountID, instrument))
            return false;
        return InstrumentRegistry.getInstance().isInstrumentEnabled(instrument);
    }

    /**
     * An unknown instrument or missing quote counts as stale. priceValidTimeGap is treated as
     * seconds and scaled by 1000 to compare with the quote's age in milliseconds.
     */
    public static boolean isQuoteStale(String instrumentName)
    {
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(instrumentName);
        if(instrument == null)
            return true;
        QuoteData quote = InstrumentRegistry.getInstance().getQuote(instrumentName);
        if(quote == null)
            return true;
        return System.currentTimeMillis() - quote.getQuoteTime() > instrument.getPriceValidTimeGap() * 1000;
    }

    /**
     * Requires a quote flagged tradeable and not closed; no quote means not tradeable.
     */
    public static boolean isQuoteTradeable(String instrumentName)
    {
        QuoteData quote = InstrumentRegistry.getInstance().getQuote(instrumentName);
        if(quote == null)
            return false;
        return quote.isTradeable() && !quote.isClose();
    }

    /**
     * Same rule as isQuoteStale, but ages the time the registry reports for the instrument instead
     * of the quote's own timestamp.
     */
    public static boolean isPriceStale(String instrumentName)
    {
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(instrumentName);
        if(instrument == null)
            return true;
        Date quoteTime = InstrumentRegistry.getInstance().getQuoteTime(instrumentName);
        if(quoteTime == null)
            return true;
        return System.currentTimeMillis() - quoteTime.getTime() > instrument.getPriceValidTimeGap() * 1000;
    }

    /**
     * The instrument flag must be on; group and account configs, when present, can only switch it
     * off. isAutoLimitAllowed, isAutoStopAllowed, isMarketTradeAllowed and isVisibleAllowed follow
     * the same pattern with their own flags.
     */
    public static boolean isAutoMarketAllowed(String groupName, Long accountID, String instrument)
    {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(inst == null)
            return false;
        if(inst.getAutoMkt() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getAutoMkt() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        return accountCfg == null || accountCfg.getAutoMkt() != 0;
    }

    public static boolean isAutoLimitAllowed(String groupName, Long accountID, String instrument)
    {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(inst == null)
            return false;
        if(inst.getAutoLim() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getAutoLim() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        return accountCfg == null || accountCfg.getAutoLim() != 0;
    }

    public static boolean isAutoStopAllowed(String groupName, Long accountID, String instrument)
    {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(inst == null)
            return false;
        if(inst.getAutoStop() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getAutoStop() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        return accountCfg == null || accountCfg.getAutoStop() != 0;
    }

    public static boolean isMarketTradeAllowed(String groupName, Long accountID, String instrument)
    {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(inst == null)
            return false;
        if(inst.getMktTradeable() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getMktTradeable() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        return accountCfg == null || accountCfg.getMktTradeable() != 0;
    }

    public static boolean isVisibleAllowed(String groupName, Long accountID, String instrument)
    {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(inst == null)
            return false;
        if(inst.getIsVisable() == 0)
            return false;
        InstrumentsGroupCfg goupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(goupCfg != null && goupCfg.getIsVisable() == 0)
            return false;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        return accountCfg == null || accountCfg.getIsVisable() != 0;
    }

    /**
     * Lookup order is account, group, instrument; account and group values count only if positive,
     * so 0 falls through. The instrument value is returned unchecked. An instrument missing from
     * the registry gives the last account or group value read, else -1; the next two do the same
     * (the margin percentage starts at 0).
     */
    public static int getMaxLots(String groupName, Long accountID, String instrument)
    {
        int maxLots = -1;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        if(accountCfg != null)
        {
            maxLots = accountCfg.getMaxLots();
            if(maxLots > 0)
                return maxLots;
        }
        InstrumentsGroupCfg groupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(groupCfg != null)
        {
            maxLots = groupCfg.getMaxLots();
            if(maxLots > 0)
                return maxLots;
        }
        Instrument instr = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(instr == null)
            return maxLots;
        return instr.getMaxLots();
    }

    /**
     * A value counts only above 0.0001, so zero or negligible minimums fall through to the next
     * level.
     */
    public static double getMinLots(String groupName, Long accountID, String instrument)
    {
        double minLot = -1D;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        if(accountCfg != null)
        {
            minLot = accountCfg.getMinLots();
            if(minLot > 0.00010000000000000001D)
                return minLot;
        }
        InstrumentsGroupCfg groupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(groupCfg != null)
        {
            minLot = groupCfg.getMinLots();
            if(minLot > 0.00010000000000000001D)
                return minLot;
        }
        Instrument instr = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(instr == null)
            return minLot;
        return instr.getMinLots();
    }

    /**
     * Account and group values count only above 0.000001.
     */
    public static double getOpenMarginPercentage(String groupName, Long accountID, String instrument)
    {
        double openMrgPerc = 0.0D;
        InstrumentsAccountCfg accountCfg = InstrumentRegistry.getInstance().getAccountCfg(accountID, instrument);
        if(accountCfg != null)
        {
            openMrgPerc = accountCfg.getOpenMarginPercentage();
            if(openMrgPerc > 9.9999999999999995E-007D)
                return openMrgPerc;
        }
        InstrumentsGroupCfg groupCfg = InstrumentRegistry.getInstance().getGroupCfg(groupName, instrument);
        if(groupCfg != null)
        {
            openMrgPerc = groupCfg.getOpenMarginPercentage();
            if(openMrgPerc > 9.9999999999999995E-007D)
                return openMrgPerc;
        }
        Instrument instr = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(instr == null)
            return openMrgPerc;
        return instr.getOpenMarginPercentage();
    }

    /**
     * Lots must reach the instrument's minimum within 0.001, so 0.9995 passes against a minimum of
     * 1. After that, an instrument forcing uptrade accepts any account id, even an unknown one;
     * otherwise the account must exist and its strategy must have uptrade set to 1.
     */
    public static boolean isMinUptradeOk(String instrument, Long accountID, double lots)
    {
        Instrument instr = InstrumentRegistry.getInstance().findInstrument(instrument);
        if(instr == null)
            return false;
        if(!(lots - instr.getMinUptradeLots() >= -0.001D))
            return false;
        if(instr.getForeceToUptrade() == 1)
            return true;
        AccountStore account = AccountRegistry.getInstance().getAccount(accountID);
        if(account == null)
            return false;
        return account.getStrategy().getIsUptrade() == 1;
    }

    /**
     * Equal currency codes return the amount without a registry lookup; otherwise the registry's
     * cross rate converts it, with the account id passed along. A null fromCurrency throws.
     */
    public static double convertCurrency(String fromCurrency, double amount, String toCurrency, Long accountID)
    {
        if(fromCurrency.equals(toCurrency))
            return amount;
        return InstrumentRegistry.getInstance().getCrossCurrency(fromCurrency, toCurrency).convert(amount, accountID);
    }

    /**
     * Volume may exceed the max lots by at most 0.00001; when getMaxLots falls back to -1, every
     * positive volume fails.
     */
    public static boolean isVolumeStepValid(long accountID, String instrument, double volume)
    {
        AccountStore account = AccountRegistry.getInstance().getAccount(Long.valueOf(accountID));
        if(account == null)
            return false;
        double maxLots = getMaxLots(account.getGroupName(), Long.valueOf(accountID), instrument);
        if(volume - maxLots > 0.000010D)
            return false;
        double stepLots = getMinLots(account.getGroupName(), Long.valueOf(accountID), instrument);
        // The volume must be a whole number of min-lot steps. The 0.00001 nudge keeps values such
        // as 0.3 / 0.1 from truncating low, and the second test accepts a remainder within
        // tolerance of a full step. Example: step 0.1 and volume 0.3 give multiple 3 and pass;
        // 0.25 gives multiple 2, remainder 0.05, and fails both tests.
        int multiple = (int)((volume + 0.00001D) / stepLots);
        double diff = Math.abs(volume - (double)multiple * stepLots);
        if(diff < 0.000010D)
            return true;
        return Math.abs(diff - stepLots) < 0.000010D;
    }

    /**
     * An unknown instrument leaves the price unrounded.
     */
    public static double normalizePrice(double price, String instrumentName)
    {
        Instrument instr = InstrumentRegistry.getInstance().findInstrument(instrumentName);
        if(instr == null)
            return price;
        else
            return normalizePriceFor(price, instr);
    }

    /**
     * Rounds to the instrument's digits plus its extra digit, the same precision PriceCache uses
     * for mid prices.
     */
    public static double normalizePriceFor(double price, Instrument instr)
    {
        if(instr == null)
            return price;
        else
            return PriceRounder.roundToScale(price, instr.getDigits() + instr.getExtraDigit());
    }

}
