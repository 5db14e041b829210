/*
 * Static number-to-text helpers for prices, money, percentages and plain decimals. Each formatter
 * is built once and kept in a static field or in a map keyed by currency, digit count or pattern.
 * The helpers lock a cached formatter while formatting with it, since DecimalFormat and
 * NumberFormat are not thread-safe, and they lock a map while reading or writing it. A price goes
 * to the symbol's InstrumentDoc when the registry has one.
 */
package allone.ex01.client.util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeConfigCache;

public class DecimalUtil implements Serializable {
    /**
     * Cache for formateDoubleParam, keyed by strings such as "0_2" that join the minimum integer
     * and fraction lengths.
     */
    private static HashMap digitsFormatHashMap = new HashMap();
    /**
     * Cache for formatMoney, keyed by currency name.
     */
    private static HashMap moneyFormatHashMap = new HashMap();
    private static NumberFormat profitLossPercentFormat;
    /**
     * Whole-number percent: 0.456 formats as "46%".
     */
    private static DecimalFormat accountStateFormat = new DecimalFormat("#%");
    private static NumberFormat tradeUnitFormat = null;
    /**
     * Cache for getDecimalFormatByPattern, keyed by the pattern text.
     */
    private static HashMap patternFormatMap = new HashMap();
    /**
     * Cache for formatPOZDoubleParam, keyed by the fraction digit count.
     */
    private static HashMap pozFormatMap = new HashMap();
    /**
     * Two-decimal percent: 0.01234 formats as "1.23%".
     */
    private static DecimalFormat upDownFormat = new DecimalFormat("0.00%");
    /**
     * Up to six fraction digits with trailing zeros dropped, so 1.50 gives "1.5".
     */
    private static DecimalFormat doubleFormat = new DecimalFormat("0.######");

    static {
        // Uses the default locale's grouping with at most one fraction digit, so 1234.56 prints as
        // "1,234.6" in an English locale.
        tradeUnitFormat = NumberFormat.getNumberInstance();
        tradeUnitFormat.setMaximumFractionDigits(1);
    }

    public static String formatTradeUnits(double d) {
        synchronized (tradeUnitFormat) {
            return tradeUnitFormat.format(d);
        }
    }

    public static String formatDouble(double d) {
        synchronized (doubleFormat) {
            return doubleFormat.format(d);
        }
    }

    /**
     * Formats in the batch currency named by the system config.
     */
    public static String formatMoenyToSysCurrency(double money) {
        return formatMoney(money, TradeConfigCache.getInstance().getSystemConfig().getBatchCurrency());
    }

    /**
     * Builds or reuses a grouped formatter with exactly the currency's digit count: with 2 digits,
     * 1234.5 gives "1,234.50" in an English locale. An unknown currency returns "Err" and caches
     * nothing.
     */
    public static String formatMoney(double money, String currencyName) {
        NumberFormat nf;
        synchronized (moneyFormatHashMap) {
            nf = (NumberFormat) moneyFormatHashMap.get(currencyName);
        }
        // Two threads may both miss here. Each then builds an equal formatter, and the later put
        // replaces the earlier one.
        if (nf == null) {
            nf = NumberFormat.getInstance();
            BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(currencyName);
            if (currency == null)
                return "Err";
            int numDecimal = currency.getDigit();
            nf.setMaximumFractionDigits(numDecimal);

            nf.setMinimumFractionDigits(numDecimal);
            nf.setGroupingUsed(true);
            synchronized (moneyFormatHashMap) {
                moneyFormatHashMap.put(currencyName, nf);
            }
        }
        synchronized (nf) {
            return nf.format(money);
        }
    }

    private static Object plPercentLock = new Object();

    /**
     * The formatter is created lazily under plPercentLock. It keeps at most three integer and two
     * fraction digits, so 0.1234 gives "12.34%", while 12.5 (1250%) keeps only the low three
     * integer digits, "250%".
     */
    public static String getProfitLossPercent(double p) {
        synchronized (plPercentLock) {
            if (profitLossPercentFormat == null) {
                profitLossPercentFormat = NumberFormat.getPercentInstance();
                profitLossPercentFormat.setMaximumIntegerDigits(3);
                profitLossPercentFormat.setMaximumFractionDigits(2);
            }
        }
        synchronized (profitLossPercentFormat) {
            return profitLossPercentFormat.format(p);
        }
    }

    /**
     * Returns empty text for prices below 0.00001, which covers zero and negatives, and also for a
     * symbol without an InstrumentDoc.
     */
    public static String formatReportPrice(Double price, String symbol) {
        InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance().getInstrumentDoc(symbol);
        String formattedPriceString = "";
        if (price < 0.00001)
            return formattedPriceString;
        if (instrumentDoc != null)
            formattedPriceString = instrumentDoc.formatPrice(price.doubleValue());
        return formattedPriceString;
    }

    public static String formatAccountState(double p) {
        synchronized (accountStateFormat) {
            return accountStateFormat.format(p);
        }
    }

    public static String formatUpDownFormat(double p) {
        synchronized (upDownFormat) {
            return upDownFormat.format(p);
        }
    }

    /**
     * Zero-pads to len fraction digits with at least one integer digit: with len 2, 1.5 becomes
     * "1.50" and 0.5 becomes "0.50".
     */
    public static String formatDoubleParam(double p, int len) {
        return formateDoubleParam(p, 0, len);
    }

    /**
     * Like formatDoubleParam, but the fraction digits are optional, so with len 2, 1.50 becomes
     * "1.5" and 2.0 becomes "2".
     */
    public static String formatPOZDoubleParam(double p, int len) {
        DecimalFormat df;
        synchronized (pozFormatMap) {
            df = (DecimalFormat) pozFormatMap.get(Integer.valueOf(len));
        }
        if (df == null) {
            df = createPOZDecimalFormat(len);
            synchronized (pozFormatMap) {
                pozFormatMap.put(Integer.valueOf(len), df);
            }
        }
        synchronized (df) {
            return df.format(p);
        }
    }

    /**
     * Builds "#", followed when k is positive by a point and k "#" signs; k 3 gives "#.###".
     */
    public static DecimalFormat createPOZDecimalFormat(int k) {
        StringBuffer format = new StringBuffer();
        format.append("#");
        if (k > 0) {
            format.append(".");
            for (int i = 0; i < k; i++) {
                format.append("#");
            }
        }
        return new DecimalFormat(format.toString());
    }

    public static DecimalFormat createDecimalFormat(int k) {
        return createMinLengthFormat(0, k);
    }

    /**
     * The pattern has max(minMIntLen, 1) zeros before the point and fractionLen zeros after. For
     * (3, 2) the pattern is "000.00", so 5.1 prints as "005.10".
     */
    private static DecimalFormat createMinLengthFormat(int minMIntLen, int fractionLen) {
        StringBuffer format = new StringBuffer();
        if (minMIntLen > 0) {
            for (int i = 0; i < minMIntLen; i++) {
                format.append("0");
            }
        } else {
            format.append("0");
        }
        if (fractionLen > 0) {
            format.append(".");
            for (int i = 0; i < fractionLen; i++) {
                format.append("0");
            }
        }
        return new DecimalFormat(format.toString());
    }

    /**
     * The key joins both lengths, so formatDoubleParam(p, 4) uses "0_4".
     */
    public static String formateDoubleParam(double p, int minMIntLen, int len) {
        String key = minMIntLen + "_" + len;
        DecimalFormat df;
        synchronized (digitsFormatHashMap) {
            df = (DecimalFormat) digitsFormatHashMap.get(key);
        }
        if (df == null) {
            df = createMinLengthFormat(minMIntLen, len);
            synchronized (digitsFormatHashMap) {
                digitsFormatHashMap.put(key, df);
            }
        }
        synchronized (df) {
            return df.format(p);
        }
    }

    public static String formatDoubleParam(String pattern, double p) {
        DecimalFormat df = getDecimalFormatByPattern(pattern);
        synchronized (df) {
            return df.format(p);
        }
    }

    /**
     * The lookup and the insert happen under one lock, so each pattern is built once. An invalid
     * pattern makes the DecimalFormat constructor throw IllegalArgumentException, and nothing is
     * cached.
     */
    public static DecimalFormat getDecimalFormatByPattern(String pattern) {
        synchronized (patternFormatMap) {
            DecimalFormat df = (DecimalFormat) patternFormatMap.get(pattern);
            if (df == null) {
                df = new DecimalFormat(pattern);
                patternFormatMap.put(pattern, df);
            }
            return df;
        }
    }

    /**
     * An unknown symbol falls back to four zero-padded fraction digits, so 1.2 becomes "1.2000".
     */
    public static String formatPrice(Double price, String symbol) {
        String formattedPriceString = "";
        InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance().getInstrumentDoc(symbol);
        if (instrumentDoc != null)
            formattedPriceString = instrumentDoc.formatPrice(price.doubleValue());
        else
            formattedPriceString = formatDoubleParam(price.doubleValue(), 4);
        return formattedPriceString;
    }

    /**
     * Formats 1.02 with zero fraction digits, printing "1".
     */
    public static void main(String[] args) {
        double f = 1.02;
        System.out.println(formatDoubleParam(f, 0));
    }

}
