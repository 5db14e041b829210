/*
 * Holds process-wide trading settings in one shared instance returned by getInstance: the system
 * config, the abnormal-trade config, currencies keyed by name and control strategies keyed by ID.
 * It also formats and parses yyyy-MM-dd dates and issues order and trade sequence numbers.
 * Currency, strategy, date and sequence access each lock their own object. The two config fields
 * are read and written without a lock.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.AbnormalTradeCheckConfig;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TradeCtrlStrategy;

public class TradeConfigCache {

    public SystemConfig getSystemConfig() {
        return systemConfig;
    }

    public void setSystemConfig(SystemConfig config) {
        systemConfig = config;
    }

    /**
     * A null list leaves the current currencies untouched. Otherwise the whole map is replaced,
     * and a later duplicate name overwrites an earlier one.
     */
    public void setCurrencies(BasicCurrency currencyList[]) {
        if (currencyList == null)
            return;
        synchronized (currencyLock) {
            currencies.clear();
            for (int i = 0; i < currencyList.length; i++) {
                BasicCurrency currency = currencyList[i];
                currencies.put(currency.getCurrencyName(), currency);
            }
        }
    }

    public BasicCurrency[] getCurrencies() {
        synchronized (currencyLock) {
            return (BasicCurrency[]) currencies.values().toArray(new BasicCurrency[0]);
        }
    }

    public BasicCurrency getCurrency(String currency) {
        synchronized (currencyLock) {
            return (BasicCurrency) currencies.get(currency);
        }
    }

    /**
     * The subGroupId argument is not consulted; the answer comes only from the system config, and
     * a null config throws NullPointerException.
     */
    public boolean isTradeable(String subGroupId) {
        return systemConfig.getIsTradeable() != 0;
    }

    /**
     * Only a close status of exactly 1 counts as closed.
     */
    public boolean isClosed() {
        return systemConfig.getCloseStatus() == 1;
    }

    public String getBatchCurrency() {
        return systemConfig.getBatchCurrency();
    }

    public static TradeConfigCache getInstance() {
        return instance;
    }

    /**
     * SimpleDateFormat keeps mutable state, so parse and format share its lock; parse throws
     * ParseException on text it cannot read.
     */
    public long parseDate(String date) throws ParseException {
        synchronized (dateFormat) {
            long l = dateFormat.parse(date).getTime();
            return l;
        }
    }

    public String formatDate(long date) {
        synchronized (dateFormat) {
            String s = dateFormat.format(new Date(date));
            return s;
        }
    }

    /**
     * Any stored value below 1000, including the initial 0, is replaced by a random start between
     * 98654 and 99653, and each later call adds one. For example, a fresh cache might return 98900
     * and then 98901.
     */
    public long nextOrderSeq() {
        synchronized (seqLock) {
            if (orderSeq < 1000L)
                orderSeq = (long) (Math.random() * 1000D) + 98654L;
            else
                orderSeq++;
            return orderSeq;
        }
    }

    public void setOrderSeq(long seq) {
        synchronized (seqLock) {
            // Stores 50 above the given value, so when seq is at least 950 the next call returns
            // seq plus 51. For example, setOrderSeq(2000) makes the next number 2051.
            orderSeq = seq + 50L;
        }
    }

    /**
     * Uses the same start and increment rule as nextOrderSeq, with a counter of its own under the
     * shared seqLock.
     */
    public long nextTradeSeq() {
        synchronized (seqLock) {
            if (tradeSeq < 1000L)
                tradeSeq = (long) (Math.random() * 1000D) + 98654L;
            else
                tradeSeq++;
            return tradeSeq;
        }
    }

    public void setTradeSeq(long seq) {
        synchronized (seqLock) {
            tradeSeq = seq + 50L;
        }
    }

    public AbnormalTradeCheckConfig getAbnormalConfig() {
        return abnormalConfig;
    }

    public void setAbnormalConfig(AbnormalTradeCheckConfig config) {
        abnormalConfig = config;
    }

    /**
     * Replaces every strategy; a later duplicate ID overwrites an earlier one.
     */
    public void setStrategies(TradeCtrlStrategy strategyList[]) {
        synchronized (strategies) {
            strategies.clear();
            for (int i = 0; i < strategyList.length; i++)
                strategies.put(strategyList[i].getStrategyId(), strategyList[i]);
        }

    }

    public TradeCtrlStrategy[] getStrategies() {
        synchronized (strategies) {
            return (TradeCtrlStrategy[]) strategies.values().toArray(new TradeCtrlStrategy[0]);
        }
    }

    public TradeCtrlStrategy getStrategy(String strategyId) {
        synchronized (strategies) {
            return (TradeCtrlStrategy) strategies.get(strategyId);
        }
    }

    /**
     * Combines the strategies into the most restrictive one. A zero autoMkt or isTradeable in any
     * of them forces zero, while delay, priceMove and tradeDelay take the maximum and maxLots the
     * minimum. Starting values come from a new TradeCtrlStrategy's defaults, and null or unknown
     * IDs are skipped.
     */
    public TradeCtrlStrategy mergeStrategies(String strategyIds[]) {
        TradeCtrlStrategy strategy = new TradeCtrlStrategy();
        for (int i = 0; i < strategyIds.length; i++) {
            String s = strategyIds[i];
            if (s != null) {
                TradeCtrlStrategy t1 = getStrategy(s);
                if (t1 != null) {
                    if (t1.getAutoMkt() == 0)
                        strategy.setAutoMkt(0);
                    strategy.setDelay(Math.max(strategy.getDelay(), t1.getDelay()));
                    if (t1.getIsTradeable() == 0)
                        strategy.setIsTradeable(0);
                    strategy.setMaxLots(Math.min(strategy.getMaxLots(), t1.getMaxLots()));
                    strategy.setPriceMove(Math.max(strategy.getPriceMove(), t1.getPriceMove()));
                    strategy.setTradeDelay(Math.max(strategy.getTradeDelay(), t1.getTradeDelay()));
                    // Caps the merged trade delay at 60000 on every step; for example, trade
                    // delays of 20000 and 90000 end as min(90000, 60000) = 60000.
                    strategy.setTradeDelay(Math.min(strategy.getTradeDelay(), 60000L));
                }
            }
        }

        return strategy;
    }

    private static TradeConfigCache instance = new TradeConfigCache();
    private SystemConfig systemConfig;
    private HashMap currencies = new HashMap();
    private Object currencyLock = new Object();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private long orderSeq;
    private long tradeSeq;
    private Object seqLock = new Object();
    private AbnormalTradeCheckConfig abnormalConfig = null;
    private HashMap strategies = new HashMap();

}
