/*
 * Formats and parses chart dates with SimpleDateFormat instances shared through one static cache,
 * locking each instance around use because that class is not thread-safe. Cycle codes pick both a
 * short pattern and a fuller timestamp pattern; entries made by getCachedFormat take the
 * CanvasRegistry time zone, while the pattern-only entries use JVM defaults. buildTimeScale turns
 * a time span and canvas width into labelled and blank ticks, and parse failures leave as
 * unchecked throws through sneakyThrow.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.util.DateUtil;
import allone.wrtc.frame.CanvasRegistry;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.comm.LabelInfo;
import allone.wrtc.frame.comm.ScaleParam;

import java.awt.FontMetrics;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DateFormats {
    /**
     * getCachedFormat keys entries by pattern and locale, getPatternFormat by the pattern alone. The
     * first caller fixes the time zone for an entry.
     */
    private static HashMap formatCache = new HashMap();

    /**
     * Short pattern per cycle code: 300 gives "HH:mm:ss", 301 and 317 "HH:mm", 302 to 305 "h a",
     * 306 to 308 and 313 to 316 "d/M", 309 and 310 "MMM", 311 "yyyy", 312 "Gyyyy", any other code
     * "MMM"; codes 300 to 305 are fixed to English, the rest use the registry locale.
     */
    public static SimpleDateFormat formatForCycle(int cycle) {
        SimpleDateFormat format;

        switch (cycle) {
            case 300:
                format = getCachedFormat("HH:mm:ss", Locale.ENGLISH);
                break;
            case 301:
            case 317:
                format = getCachedFormat("HH:mm", Locale.ENGLISH);
                break;
            case 302:
                format = getCachedFormat("h a", Locale.ENGLISH);
                break;
            case 303:
                format = getCachedFormat("h a", Locale.ENGLISH);
                break;
            case 304:
                format = getCachedFormat("h a", Locale.ENGLISH);
                break;
            case 305:
                format = getCachedFormat("h a", Locale.ENGLISH);
                break;
            case 306:
                format = getDefaultLocaleFormat("d/M");
                break;
            case 307:
                format = getDefaultLocaleFormat("d/M");
                break;
            case 308:
            case 313:
            case 314:
            case 315:
            case 316:
                format = getDefaultLocaleFormat("d/M");
                break;
            case 309:
                format = getDefaultLocaleFormat("MMM");
                break;
            case 310:
                format = getDefaultLocaleFormat("MMM");
                break;
            case 311:
                format = getDefaultLocaleFormat("yyyy");
                break;
            case 312:
                format = getDefaultLocaleFormat("Gyyyy");
                break;
            default:
                format = getDefaultLocaleFormat("MMM");
        }

        return format;
    }

    /**
     * Returns one shared instance per key, so callers must hold that instance's own lock while
     * formatting or parsing, as the methods below do; the cache lock only guards lookup and
     * insertion.
     */
    public static SimpleDateFormat getCachedFormat(String pattern, Locale locale) {
        SimpleDateFormat format;

        synchronized (formatCache) {
            String key = pattern + "|" + locale;
            format = (SimpleDateFormat) formatCache.get(key);

            if (format == null) {
                format = new SimpleDateFormat(pattern, locale);
                format.setTimeZone(CanvasRegistry.getTimeZone());
                formatCache.put(key, format);
            }
        }

        return format;
    }

    /**
     * The locale is read from CanvasRegistry on each call, so a locale change creates new cache
     * entries instead of altering existing ones.
     */
    public static SimpleDateFormat getDefaultLocaleFormat(String pattern) {
        return getCachedFormat(pattern, CanvasRegistry.getLocale());
    }

    public static String formatFullDateTime(Date date) {
        SimpleDateFormat format = getDefaultLocaleFormat("yyyy-MM-dd HH:mm:ss");

        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * Parses a yyyy-MM-dd day to its start in the format's zone and shifts it by whole 24-hour
     * blocks, e.g. days = 2 adds 172800000 ms and negative days move earlier; days is widened to
     * long before multiplying, so large offsets cannot overflow.
     */
    public static long parseDateWithOffset(String raw, int days) {
        try {
            SimpleDateFormat format = getDefaultLocaleFormat("yyyy-MM-dd");

            synchronized (format) {
                Date date = format.parse(raw);
                return date.getTime() + days * 86400000L;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Chooses pattern and source by cycle code: 300 to 308 and 313 to 317 format the time
     * argument, 309 to 312 the date argument, and any other code formats the time argument, which
     * resolvedDate starts as, with "MM-dd".
     */
    public static String formatByCycle(Date date, Date time, int cycle) {
        SimpleDateFormat sdf = null;
        Date resolvedDate = time;

        switch (cycle) {
            case 300:
                // Built fresh on every call with the JVM default locale, so this case bypasses
                // both the cache and the registry locale.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                resolvedDate = time;
                break;
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 313:
            case 314:
            case 315:
            case 316:
            case 317:
                resolvedDate = time;
                sdf = getCachedFormat("yyyy-MM-dd HH:mm", CanvasRegistry.getLocale());
                break;
            case 309:
                resolvedDate = date;
                sdf = getCachedFormat("yyyy-MM-dd EE", CanvasRegistry.getLocale());
                break;
            case 310:
                resolvedDate = date;
                sdf = getCachedFormat("yyyy-MM-dd", CanvasRegistry.getLocale());
                break;
            case 311:
                resolvedDate = date;
                sdf = getCachedFormat("yyyy-MM", CanvasRegistry.getLocale());
                break;
            case 312:
                resolvedDate = date;
                sdf = getCachedFormat("Gyyyy", CanvasRegistry.getLocale());
                break;
            default:
                sdf = getCachedFormat("MM-dd", CanvasRegistry.getLocale());
        }

        synchronized (sdf) {
            // The zone is reapplied on every call, so cached instances follow the registry's
            // current zone here; doing it inside the lock keeps it from interleaving with another
            // locked use of the same instance.
            sdf.setTimeZone(CanvasRegistry.getTimeZone());
            return sdf.format(resolvedDate);
        }
    }

    public static String formatTime(Date date) {
        return formatWithPattern(date, "HH:mm:ss");
    }

    public static Date parseTime(String raw) {
        return parseWithPattern(raw, "HH:mm:ss");
    }

    public static String formatWithPattern(Date date, String pattern) {
        SimpleDateFormat format = getPatternFormat(pattern);
        return formatLocked(format, date);
    }

    /**
     * Entries made here use the JVM default locale and time zone, so formatTime and parseTime work
     * in the JVM zone, not the registry's.
     */
    public static SimpleDateFormat getPatternFormat(String pattern) {
        SimpleDateFormat format;

        synchronized (formatCache) {
            format = (SimpleDateFormat) formatCache.get(pattern);
            if (format == null) {
                format = new SimpleDateFormat(pattern);
                formatCache.put(pattern, format);
            }
        }

        return format;
    }

    public static Date parseWithPattern(String raw, String pattern) {
        SimpleDateFormat format = getPatternFormat(pattern);
        return parseLocked(format, raw);
    }

    /**
     * A ParseException from text that does not match the pattern is rethrown unchanged through
     * sneakyThrow rather than wrapped.
     */
    private static Date parseLocked(DateFormat format, String raw) {
        try {
            synchronized (format) {
                return format.parse(raw);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static String formatLocked(DateFormat format, Date date) {
        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * Candidate tick counts per day; 86400000 divided by each gives 24 h, 12 h, 6 h, 3 h, 90 min,
     * 45 min, 22.5 min and 15 min, all exact in integer division.
     */
    private static final int[] cycleSteps = {1, 2, 4, 8, 16, 32, 64, 96};
    private static final long hourMillis = 3600000L;

    /**
     * Returns ScaleParam ticks for the span from startDate to endDate, each placed in
     * 0..canvasWidth by ChartUtil.interpolateLong; type 1 ticks carry a dateFormat label, type 2
     * ticks are blank. The forward pass is listed in rising time order, then the backward pass in
     * falling order.
     */
    public static List buildTimeScale(Date startDate, Date endDate, SimpleDateFormat dateFormat, int canvasWidth, FontMetrics fontMetrics) {
        List result = new ArrayList();
        // Counts how many labels fit, each as wide as the current time formatted plus
        // LabelInfo.defaultScale; e.g. a 600 px canvas with 50 px labels and a gap of 10 allows
        // 10, so step 8 is picked below.
        int maxScaleCount = canvasWidth / (fontMetrics.stringWidth(dateFormat.format(new Date())) + LabelInfo.defaultScale);

        // Takes the largest step in cycleSteps that is at most maxScaleCount. If not even one
        // label fits, selectedStep stays at the smallest step.
        int selectedStep = cycleSteps[0];
        for (int step : cycleSteps) {
            if (step <= maxScaleCount) {
                selectedStep = step;
            }
        }

        // Step 8 gives 10800000 ms, so every tick is a whole number of hours from the anchor and
        // all are labelled; step 16 gives 5400000 ms and labels every second tick, step 64 every
        // eighth.
        long interval = 86400000 / selectedStep;
        // The anchor is startDate cut down to its whole hour, and both passes start from it.
        Date nowDate = DateUtil.parseHour(DateUtil.formatHour(startDate));
        Date labelDate = nowDate;

        // ticks on whole hours get a label, the ones in between stay blank
        long t = labelDate.getTime();
        while (t <= endDate.getTime()) {
            if ((t - labelDate.getTime()) % hourMillis == 0L) {
                // Ticks before startDate are dropped.
                if (t >= startDate.getTime()) {
                    ScaleParam sp = new ScaleParam(1);
                    sp.value = ChartUtil.interpolateLong(t,
                            startDate.getTime(), endDate.getTime(), 0, canvasWidth);
                    sp.name = dateFormat.format(new Date(t));
                    result.add(sp);
                }
            } else if (t >= startDate.getTime()) {
                ScaleParam sp = new ScaleParam(2);
                sp.value = ChartUtil.interpolateLong(t,
                        startDate.getTime(), endDate.getTime(), 0, canvasWidth);
                sp.name = "";
                result.add(sp);
            }
            t += interval;
        }

        // The backward pass keeps only ticks strictly after startDate, so it adds nothing when the
        // anchor is at or before startDate.
        t = labelDate.getTime();
        while (t > startDate.getTime()) {
            if ((t - labelDate.getTime()) % hourMillis == 0L) {
                ScaleParam sp = new ScaleParam(1);
                sp.value = ChartUtil.interpolateLong(t,
                        startDate.getTime(), endDate.getTime(), 0, canvasWidth);
                sp.name = dateFormat.format(new Date(t));
                result.add(sp);
            } else {
                ScaleParam sp = new ScaleParam(2);
                sp.value = ChartUtil.interpolateLong(t,
                        startDate.getTime(), endDate.getTime(), 0, canvasWidth);
                sp.name = "";
                result.add(sp);
            }
            t -= interval;
        }
        return result;
    }

    /**
     * Parses a yyyy-MM-dd day in the registry locale and the cached format's zone, like
     * parseDateWithOffset without the shift, with parse errors escaping unchecked.
     */
    public static Date parseDay(String raw) {
        try {
            SimpleDateFormat format = getDefaultLocaleFormat("yyyy-MM-dd");

            synchronized (format) {
                return format.parse(raw);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns "" for null data; when data is present chartDataTypeParam must not be null, since
     * its cycle selects the pattern.
     */
    public static String formatDataTime(HistoryData data, ChartDataTypeParam chartDataTypeParam) {
        if (data == null) {
            return "";
        } else {
            Date dataTime = new Date(data.getDataTime());
            Date dataDay = dataTime;

            // For CycleData the date argument is its parsed quote day, which formatByCycle uses
            // for cycles 309 to 312; other data pass the timestamp as both arguments.
            if (data instanceof CycleData) {
                String quoteDay = ((CycleData) data).getQuoteDay();
                dataDay = parseDay(quoteDay);
            }

            return formatByCycle(dataDay, dataTime, chartDataTypeParam.getCycle());
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as-is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
