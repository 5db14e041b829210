/*
 * Formats and parses dates for the client. Fixed-pattern formatters are created on first use in
 * the current client locale. Each call locks its formatter, sets Configuration's time zone and
 * then formats or parses, because SimpleDateFormat keeps mutable state. Formatters for other
 * patterns are cached by pattern and locale in patternFormatMap. RSS dates and an HH:mm
 * time-window check have their own helpers.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TimeUtil implements Serializable {
	/**
	 * The locale is captured when each formatter is first built, so a later change of the current
	 * locale does not reach formatters that already exist.
	 */
	private static SimpleDateFormat dbTimeFormatter = null;
	private static SimpleDateFormat dayTimeFormatter = null;
	private static SimpleDateFormat quoteTimeFormatter = null;
	private static SimpleDateFormat instrumentExpireFormatter = null;
	private static SimpleDateFormat balanceDateFormatter = null;
	/**
	 * This formatter uses the JVM default locale and time zone, unlike the formatters built on
	 * first use, and it never gets Configuration's zone.
	 */
	private static SimpleDateFormat orderFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Keys are two-element lists of pattern and locale; lists compare by content, so equal pairs
	 * reuse one formatter.
	 */
	private static HashMap patternFormatMap = new HashMap();

	private static SimpleDateFormat getInstrumentExpireFormatter() {
		if (instrumentExpireFormatter == null) {
			instrumentExpireFormatter = new SimpleDateFormat("MMM dd \ufffd\ufffdyy", ClientLanguageCaptain.getCurrentLocale());
		}
		return instrumentExpireFormatter;
	}

	private static SimpleDateFormat getDayTimeFormatter() {
		if (dayTimeFormatter == null) {
			dayTimeFormatter = new SimpleDateFormat("yyyy-MM-dd", ClientLanguageCaptain.getCurrentLocale());
		}
		return dayTimeFormatter;
	}

	private static SimpleDateFormat getQuoteTimeFormatter() {
		if (quoteTimeFormatter == null) {
			quoteTimeFormatter = new SimpleDateFormat("HH:mm:ss", ClientLanguageCaptain.getCurrentLocale());
		}
		return quoteTimeFormatter;
	}

	private static SimpleDateFormat getDBTimeFormatter() {
		if (dbTimeFormatter == null) {
			dbTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", ClientLanguageCaptain.getCurrentLocale());
		}
		return dbTimeFormatter;
	}

	private static SimpleDateFormat getBalanceDateFormatter() {
		if (balanceDateFormatter == null) {
			balanceDateFormatter = new SimpleDateFormat("dd MMMMM yyyy", ClientLanguageCaptain.getCurrentLocale());
		}
		return balanceDateFormatter;
	}

	public static String formatToBalanceListDate(Date time) {
		if (null == time) {
			// A null date formats as an empty string, here and in the other format methods that
			// check for null.
			return "";
		}
		SimpleDateFormat format = getBalanceDateFormatter();
		synchronized (format) {
			// The zone is set inside the lock on every call, so the output always follows
			// Configuration's current zone.
			format.setTimeZone(Configuration.getTimeZone());
			return format.format(time);
		}
	}

	public static String formatToInstrumentExpireTime(Date time) {
		if (null == time) {
			return "";
		}
		SimpleDateFormat format = getInstrumentExpireFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			return format.format(time);
		}
	}

	public static String formatToDayTime(Date time) {
		if (null == time) {
			return "";
		}
		SimpleDateFormat format = getDayTimeFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			return format.format(time);
		}
	}

	public static Date parseDayStr(String dayStr) throws ParseException {
		SimpleDateFormat format = getDayTimeFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			// Text that does not match yyyy-MM-dd throws ParseException; a valid date is read as
			// midnight in Configuration's zone.
			return format.parse(dayStr);
		}
	}

	public static String formatToDBTime(Timestamp time) {
		// The cast selects the Date overload rather than this one.
		return formatToDBTime((Date) time);
	}

	public static String formatToDBTime(Date time) {
		if (null == time) {
			return "";
		}
		SimpleDateFormat format = getDBTimeFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			return format.format(time);
		}
	}

	public static Date parseDBDateStr(String dateStr) throws ParseException {
		SimpleDateFormat format = getDBTimeFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			// Reads yyyy-MM-dd HH:mm:ss in Configuration's zone and throws ParseException when the
			// text does not match.
			return format.parse(dateStr);
		}
	}

	public static String formatToQuoteTime(Date time) {
		if (null == time) {
			return "";
		}
		SimpleDateFormat format = getQuoteTimeFormatter();
		synchronized (format) {
			format.setTimeZone(Configuration.getTimeZone());
			return format.format(time);
		}
	}

	/**
	 * Uses the cached locale-free formatter and sets no zone, so the output is in that shared
	 * instance's own zone, which is the JVM default unless a caller has changed it.
	 */
	public static String formatDateParam(String pattern, Date time) {
		SimpleDateFormat format = getDateFormatByPattern(pattern);
		synchronized (format) {
			return format.format(time);
		}
	}

	public static SimpleDateFormat getDateFormatByPattern(String pattern, Locale locale) {
		SimpleDateFormat format;
		synchronized (patternFormatMap) {
			// For example, ("HH:mm", null) and ("HH:mm", Locale.ENGLISH) are different keys and
			// get separate formatters.
			Object key = Arrays.asList(new Object[] { pattern, locale });
			format = (SimpleDateFormat) patternFormatMap.get(key);
			if (format == null) {
				if (locale == null) {
					// A null locale builds the formatter with the default locale.
					format = new SimpleDateFormat(pattern);
				} else {
					format = new SimpleDateFormat(pattern, locale);
				}
				patternFormatMap.put(key, format);
			}
		}
		// The returned instance is shared, which is why the methods here lock it before each use.
		return format;
	}

	public static SimpleDateFormat getDateFormatByPattern(String pattern) {
		return getDateFormatByPattern(pattern, null);
	}

	public static Date parseDataByPattern(String ds, String pattern) {
		// Uses the current client locale, so the same pattern gets a separate cached formatter for
		// each locale in use.
		return parseDataByPattern(ds, pattern, ClientLanguageCaptain.getCurrentLocale());
	}

	public static Date parseDataByPattern(String ds, String pattern, Locale locale) {
		SimpleDateFormat format = getDateFormatByPattern(pattern, locale);
		synchronized (format) {
			try {
				return format.parse(ds);
			} catch (Exception e) {
				// Any exception from parsing is printed and turned into a null result.
				e.printStackTrace();
				return null;
			}
		}
	}

	public static Date parseRSSPubDate(String pubDate) {
		if (pubDate.startsWith("Wes,")) {
			// The "Wes," prefix is rewritten to "Wed," so that the English EEE day field can parse
			// it.
			pubDate = pubDate.replaceAll("Wes,", "Wed,");
		}
		// The first pattern reads a general zone name such as "GMT". If it fails, the second reads
		// an RFC 822 offset such as "+0800", and the failed first attempt has still printed its
		// stack trace.
		Date date = parseDataByPattern(pubDate.trim(), "EEE, d MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
		if (date == null) {
			date = parseDataByPattern(pubDate.trim(), "EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		}
		return date;
	}

	public static void main(String[] args) {
	}

	/**
	 * Returns true when the current time, cut to HH:mm, is strictly between start and end. With
	 * 09:00 to 17:00, the result is false at exactly 09:00 and true at 09:01. A window that
	 * crosses midnight, such as 22:00 to 02:00, always gives false.
	 */
	public static boolean isLegalTime(String startTimeStr, String endTimeStr) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		try {
			Date startTime = format.parse(startTimeStr);
			// Passing the current time through HH:mm text puts all three dates on the same day, so
			// they compare by minutes alone.
			Date nowTime = format.parse(format.format(new Date()));
			Date endTime = format.parse(endTimeStr);
			long start = nowTime.getTime() - startTime.getTime();
			if (start > 0) {
				long end = endTime.getTime() - nowTime.getTime();
				if (end > 0) {
					return true;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparsable start or end text counts as inside the window.
			return true;
		}
		return false;
	}

	public static String formatOrderPositionTime(Date time) {
		String s = "";
		synchronized (orderFormat) {
			// There is no null check here, unlike the other format methods, so a null time goes
			// straight to the formatter.
			s = orderFormat.format(time);
		}
		return s;
	}
}
