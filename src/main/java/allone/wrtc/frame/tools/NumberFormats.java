/*
 * Formats numbers as text through cached DecimalFormat and NumberFormat instances keyed by decimal
 * count, taking each map's lock for lookup and then the instance's own lock for formatting, since
 * these formats are not thread-safe. Fixed-digit, optional-digit and percent styles are offered,
 * and instrument prices take their digit count from the instrument's settings.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.orig.OrigDataCaptain;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class NumberFormats {
    private static HashMap decimalFormats = new HashMap();
    private static HashMap unusedCache = new HashMap();
    private static HashMap percentFormats = new HashMap();

    private static volatile NumberFormat percentFormat;
    /**
     * Uses the default locale and at most one fraction digit, so 3.14159 prints as "3.1", with
     * grouping as that locale does it.
     */
    private static NumberFormat numberFormat = NumberFormat.getNumberInstance();

    static {
        numberFormat.setMaximumFractionDigits(1);
    }

    public static String formatOneDecimal(double value) {
        synchronized (numberFormat) {
            return numberFormat.format(value);
        }
    }

    /**
     * The pattern is "#0" plus a point and one zero per decimal, e.g. 3 gives "#0.000" so 1.5
     * prints "1.500"; zero or negative decimals give "#0", which rounds to a whole number.
     */
    public static DecimalFormat createDecimalFormat(int decimals) {
        StringBuffer pattern = new StringBuffer();
        pattern.append("#0");

        if (decimals > 0) {
            pattern.append(".");

            for (int i = 0; i < decimals; i++) {
                pattern.append("0");
            }
        }

        return new DecimalFormat(pattern.toString());
    }

    /**
     * Built on first use; setMaximumIntegerDigits(3) keeps only the last three integer digits of
     * the percentage, so 0.1234 prints "12.34%" but 12.5 prints "250%".
     */
    public static String formatPercent(double value) {
        if (percentFormat == null) {
            NumberFormat format = NumberFormat.getPercentInstance();
            format.setMaximumIntegerDigits(3);
            format.setMaximumFractionDigits(2);
            percentFormat = format;
        }

        synchronized (percentFormat) {
            return percentFormat.format(value);
        }
    }

    public static String formatWithDigits(double value, int decimals) {
        DecimalFormat format;

        synchronized (decimalFormats) {
            format = (DecimalFormat) decimalFormats.get(decimals);

            if (format == null) {
                format = createDecimalFormat(decimals);
                decimalFormats.put(decimals, format);
            }
        }

        synchronized (format) {
            return format.format(value);
        }
    }

    private static HashMap optionalDecimalFormats = new HashMap();

    public static String formatWithOptionalDigits(double value, int decimals) {
        DecimalFormat format;

        synchronized (optionalDecimalFormats) {
            format = (DecimalFormat) optionalDecimalFormats.get(decimals);

            if (format == null) {
                format = createOptionalDecimalFormat(decimals);
                optionalDecimalFormats.put(decimals, format);
            }
        }

        synchronized (format) {
            return format.format(value);
        }
    }

    /**
     * Every digit is optional, so trailing zeros and a lone leading zero are dropped: with 2
     * decimals 1.50 prints "1.5" and 0.5 prints ".5".
     */
    public static DecimalFormat createOptionalDecimalFormat(int decimals) {
        StringBuffer pattern = new StringBuffer();
        pattern.append("#");

        if (decimals > 0) {
            pattern.append(".");

            for (int i = 0; i < decimals; i++) {
                pattern.append("#");
            }
        }

        return new DecimalFormat(pattern.toString());
    }

    /**
     * Minimum and maximum fraction digits are both fixed, so with 2 decimals 0.5 prints "50.00%".
     */
    public static NumberFormat createPercentFormat(int decimals) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(decimals);
        format.setMinimumFractionDigits(decimals);
        return format;
    }

    /**
     * Returns a shared instance; callers must lock it while formatting, as formatPercentWithDigits
     * does.
     */
    public static NumberFormat getPercentFormat(int decimals) {
        NumberFormat format;

        synchronized (percentFormats) {
            format = (NumberFormat) percentFormats.get(decimals);
            if (format == null) {
                format = createPercentFormat(decimals);
                percentFormats.put(decimals, format);
            }
        }

        return format;
    }

    public static String formatPercentWithDigits(double value, int decimals) {
        NumberFormat format = getPercentFormat(decimals);

        synchronized (format) {
            return format.format(value);
        }
    }

    /**
     * The digit count is the instrument's digit plus extra digit, e.g. 4 and 1 give 5 places; an
     * unknown code or any exception from the lookup falls back to 2.
     */
    public static String formatWithInstrumentDigits(String instrumentCode, double value) {
        int decimals = 2;

        try {
            Instrument instrument = OrigDataCaptain.getInstance().getInstrument(instrumentCode);
            decimals = instrument == null ? 2 : instrument.getDigit() + instrument.getExtraDigit();
        } catch (Exception exception) {
        }

        return formatWithDigits(value, decimals);
    }
}
