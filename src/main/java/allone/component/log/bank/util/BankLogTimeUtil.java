/*
 * Static helpers that format and parse dates in fixed patterns by passing them to the inherited
 * formatDate and parseDate. The patterns come in format/parse pairs for HH:mm, yyyyMMdd,
 * yyyy-MM-dd and yyyy-MM-dd HH:mm:ss, plus a year-only formatter with no parser. Only
 * formatToDayTime and formatToDBTime guard against null; the others hand null to formatDate
 * unchecked.
 */
package allone.component.log.bank.util;

import allone.component.utils.AODateUtil;

import java.text.ParseException;
import java.util.Date;

public class BankLogTimeUtil extends AODateUtil {

	private static final long serialVersionUID = 1506561407983733094L;

	public static String formatHHmmDate(Date date) {
		return formatDate(date, "HH:mm");
	}

	public static Date parseHHmmString(String str) throws ParseException {
		return parseDate(str, "HH:mm");
	}

	/**
	 * The pattern uses a four-digit year, so the result is eight digits, year first.
	 */
	public static String formatYYMMDDDate(Date date) {
		return formatDate(date, "yyyyMMdd");
	}

	public static String formatYYYYDate(Date date) {
		return formatDate(date, "yyyy");
	}

	public static Date parseYYMMDDString(String str) throws ParseException {
		return parseDate(str, "yyyyMMdd");
	}

	public static String formatToDayTime(Date arg) {
    	// A null date yields an empty string instead of reaching formatDate.
    	if (arg == null) {
    		return "";
    	}
        return formatDate(arg, "yyyy-MM-dd");
    }

    public static Date parseDayStr(String arg) throws ParseException {
        return parseDate(arg, "yyyy-MM-dd");
    }

    public static String formatToDBTime(Date arg) {
    	if (arg == null) {
    		return "";
    	}
        return formatDate(arg, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Reads strings made by formatToDBTime; ParseException is passed up from parseDate.
     */
    public static Date parseDBDateStr(String arg) throws ParseException {
        return parseDate(arg, "yyyy-MM-dd HH:mm:ss");
    }
}
