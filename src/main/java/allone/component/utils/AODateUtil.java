package allone.component.utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AODateUtil implements Serializable {

	private static final long serialVersionUID = -6212880743259145120L;

	/**
	 * A new SimpleDateFormat is built per call, because SimpleDateFormat is not thread-safe.
	 */
	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date parseDate(String value, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(value);
	}

	/**
	 * Start (00:00:00.000) of the day that lies days days before today.
	 */
	public static Date getCurrentDayBefore(int days) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.DAY_OF_MONTH, -days);
		return cal.getTime();
	}
}
