package jedi.v7.trade.service.doc.instrument;

import java.util.HashSet;

import jedi.v7.comm.datastruct.DB.Holidays;

/**
 * One holiday date (month and day) with the currencies that observe it.
 */
public class HolidayCalendar {
	private String key;
	private HashSet currencies = new HashSet();

	/**
	 * The holiday's currency names are a comma separated list.
	 */
	public HolidayCalendar(Holidays holiday) {
		this.key = formatKey(holiday.getH_Month(), holiday.getH_Day());
		if (holiday.getCurrencyNames() != null) {
			String[] names = holiday.getCurrencyNames().split(",");
			for (int i = 0; i < names.length; i++) {
				currencies.add(names[i].trim());
			}
		}
	}

	/**
	 * Month and day padded to two digits: (3, 7) gives "03-07".
	 */
	public static String formatKey(int month, int day) {
		return (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
	}

	public String getKey() {
		return key;
	}

	public boolean isHoliday(String currency) {
		return currencies.contains(currency);
	}
}
