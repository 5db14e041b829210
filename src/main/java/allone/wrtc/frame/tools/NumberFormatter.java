/*
 * Formats numbers with a fixed count of decimals, caching one DecimalFormat per pattern in a
 * shared map. The map lock guards lookup and insertion, and each format is locked while formatting
 * because DecimalFormat is not thread-safe.
 */
package allone.wrtc.frame.tools;

import java.text.DecimalFormat;
import java.util.HashMap;

public class NumberFormatter {
	private static HashMap formatCache = new HashMap();
	/**
	 * dm 2 gives 0.00, while dm 0 or less gives 0.
	 */
	public static String buildPattern(int dm){
		StringBuilder sb = new StringBuilder("0");
		for(int i=0;i<dm;i++){
			if(i==0) sb.append(".");
			sb.append("0");
		}
		return sb.toString();
	}

	public static String formatNumber(double value,int dm) {
		String pattern =buildPattern(dm);
		return formatWithPattern(value,pattern);
	}

	public static String formatWithPattern(double value,String pattern){
		DecimalFormat format = null;
		synchronized(formatCache) {
			Object cached = formatCache.get(pattern);
			if(cached == null) {
				format = new DecimalFormat(pattern);
				formatCache.put(pattern,format);
			} else {
				format = (DecimalFormat)cached;
			}
		}
		synchronized(format) {
			return format.format(value);
		}
	}
}
