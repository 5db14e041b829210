/*
 * Builds DecimalFormat patterns from integer-digit and fraction-digit counts, formats or parses
 * longs, doubles and percentages with them, and adds rounding and tolerance-based comparison of
 * doubles. Each format or parse overload builds a pattern with createPattern and hands it to
 * formatNumber or parseNumber. Those reuse one DecimalFormat per pattern string from a map kept
 * separately for each thread. The comparison helpers all go through equalsZero, whose default
 * tolerance is 0.1 to the fourth power.
 */
package allone.component.utils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class AONumberUtil implements Serializable {

	private static final long serialVersionUID = 3785495365168161514L;

	/**
	 * Holds one HashMap per thread from pattern string to DecimalFormat, created lazily by
	 * getFormatMap; DecimalFormat is not thread-safe, so an instance is never shared across
	 * threads.
	 */
	private static ThreadLocal formatPool = new ThreadLocal();
	
	public static String formatLong(long value, int intLength){
		return formatLong(value,intLength,false);
	}

	public static String formatLong(long value, int intLength,boolean grouping) {
		String pattern = createPattern(intLength, 0,grouping);
		return formatNumber(value, pattern);
	}

	public static long parseLong(String value, int intLength)
			throws ParseException {
		return parseLong(value,intLength,false);
	}
	
	public static long parseLong(String value, int intLength,boolean grouping)
			throws ParseException {
		String pattern = createPattern(intLength, 0,grouping);
		return parseNumber(value, pattern).longValue();
	}

	public static String formatDouble(double value, int digits) {
		return formatDouble(value,digits,false);
	}
	
	public static String formatDouble(double value, int digits,boolean grouping) {
		return formatDouble(value, digits, digits,grouping);
	}

	public static double parseDouble(String value, int digits)
			throws ParseException {
		return parseDouble(value, digits, digits);
	}

	public static String formatDouble(double value, int minDigits, int maxDigits) {
		return formatDouble(value,minDigits,maxDigits,false);
	}
	
	public static String formatDouble(double value, int minDigits,
			int maxDigits,boolean grouping) {
		// An integer length of 1 keeps a single leading zero, so 0.5 with 1 to 3 digits uses
		// "0.0##" and formats as "0.5".
		String pattern = createPattern(1, minDigits, maxDigits,grouping);
		return formatNumber(value, pattern);
	}

	public static double parseDouble(String value, int minDigits, int maxDigits)
			throws ParseException {
		return parseDouble(value,minDigits,maxDigits,false);
	}
	
	public static double parseDouble(String value, int minDigits, int maxDigits,boolean grouping)
			throws ParseException {
		String pattern = createPattern(1, minDigits, maxDigits,grouping);
		return parseNumber(value, pattern).doubleValue();
	}

	public static String format2Percent(double value, int digits) {
		// With digits 2 the pattern is "0.00%", and DecimalFormat multiplies by 100 for the
		// percent sign, so 0.1234 formats as "12.34%"; parsePercent divides back by 100.
		String pattern = createPercentPattern(digits);
		return formatNumber(value, pattern);
	}

	public static double parsePercent(String value, int digits)
			throws ParseException {
		String pattern = createPercentPattern(digits);
		return parseNumber(value, pattern).doubleValue();
	}

	public static String formatNumber(double value, String pattern) {
		// The sign is handled apart from the format: the magnitude is formatted and a minus added
		// only when the text shows a nonzero digit, so -0.001 with "0.00" gives "0.00" rather than
		// "-0.00".
		boolean minus = value < 0.0d;
		value = Math.abs(value);
		Map formatMap = getFormatMap();
		DecimalFormat format = (DecimalFormat) formatMap.get(pattern);
		if (format == null) {
			format = new DecimalFormat(pattern);
			formatMap.put(pattern, format);
		}
		String text = format.format(value);
		return (minus && text.matches(".*[1-9].*") ? "-" : "") + text;
	}

	public static Number parseNumber(String text, String pattern)
			throws ParseException {
		return getFormat(pattern).parse(text);
	}

	private static DecimalFormat getFormat(String pattern) {
		Map formatMap = getFormatMap();
		DecimalFormat format = (DecimalFormat) formatMap.get(pattern);
		if (format == null) {
			format = new DecimalFormat(pattern);
			formatMap.put(pattern, format);
		}
		return format;
	}

	private static Map getFormatMap() {
		Map formatMap = (Map) formatPool.get();
		if (formatMap == null) {
			formatMap = new HashMap();
			formatPool.set(formatMap);
		}
		return formatMap;
	}

	public static String createPercentPattern(int digits) {
		String pattern = createPattern(1, digits, digits,false);
		return pattern + "%";
	}

	public static String createPattern(int intLength, int digits,boolean grouping) {
		return createPattern(intLength,digits,digits,grouping);
	}
	
	public static String createPattern(int intLength, int minDigits,
			int maxDigits,boolean grouping) {
		if (intLength < 0) {
			throw new RuntimeException(
					"intLength should be no less than 0.intLength="
							+ intLength);
		}
		if (minDigits < 0) {
			throw new RuntimeException(
					"minDigits should be no less than 0.minDigits=" + minDigits);
		}
		if (maxDigits < 0) {
			throw new RuntimeException(
					"maxDigits should be no less than 0.maxDigits=" + maxDigits);
		}
		if (minDigits > maxDigits) {
			throw new RuntimeException(
					"minDigits should be not more than maxDigits.minDigits="
							+ minDigits + ",maxDigits=" + maxDigits);
		}
		// An intLength of 0 is raised to 1, so every pattern has at least one mandatory integer
		// digit.
		int realIntLength = Math.max(1, intLength);
		StringBuffer pattern = new StringBuffer();
		// With grouping, an intLength of 5 makes this loop and the next build "00,000", and an
		// intLength of 2 builds "#,#00", where the optional digits make the group size three.
		if(grouping && realIntLength<=3){
			pattern.append("#,");
			for(int i=0;i<3-realIntLength;i++){
				pattern.append("#");
			}
		}
		for (int i = 0; i < realIntLength; i++) {
			if(grouping && realIntLength-i==3){
				pattern.append(",");
			}
			pattern.append("0");
		}
		// The point is added only when fraction digits are allowed; min 2 and max 4 then append
		// ".00##", two fixed and two optional digits.
		if (minDigits > 0 || maxDigits > 0) {
			pattern.append(".");
		}
		for (int i = 0; i < minDigits; i++) {
			pattern.append("0");
		}
		int floatLength = maxDigits - minDigits;
		for (int i = 0; i < floatLength; i++) {
			pattern.append("#");
		}
		return pattern.toString();
	}

	public static double round(double value, int n) {
		// Values within 0.0001 of zero return 0 whatever n is. Rounding works on the magnitude and
		// reapplies the sign, so halves go away from zero: round(-2.5, 0) gives -3, while
		// Math.round(-2.5) alone gives -2.
		if (equalsZero(value)) {
			return 0d;
		}
		int sign = value < 0 ? -1 : 1;
		double absValue = Math.abs(value);
		double max = Math.pow(10.0D, n);

		return sign * (Math.round(absValue * max) / max);
	}

	public static String formatMoney(double value) {
		return formatNumber(value, "0.00");
	}

	public static double fixMoneyAmount(double amount) {
		return round(amount, 2);
	}

	public static boolean equals(double a, double b, int precision) {
		return equalsZero(a - b, precision);
	}

	public static boolean equals(double a, double b) {
		return equals(a, b, 4);
	}

	public static boolean equalsZero(double a) {
		return equalsZero(a, 4);
	}

	public static boolean equalsZero(double a, int precision) {
		// The test is strict: with precision 4 the bound is about 0.0001, so a difference of
		// 0.00005 counts as equal.
		return Math.abs(a) < Math.pow(0.1, precision);
	}

	public static double fixZeroDouble(double value) {
		return equalsZero(value) ? 0d : value;
	}

	/**
	 * Values within the default tolerance of zero count as zero, so lessZero(-0.00001) is false.
	 */
	public static boolean lessZero(double value) {
		return fixZeroDouble(value) < 0d;
	}

	public static boolean greatZero(double value) {
		return fixZeroDouble(value) > 0d;
	}
}
