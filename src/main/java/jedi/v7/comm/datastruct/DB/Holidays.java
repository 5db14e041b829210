/*
 * Holds one holiday entry whose date is a month and day with no year, kept both as a
 * separator-joined string and as two ints; the two setters keep these forms in step.
 */
package jedi.v7.comm.datastruct.DB;

import java.text.DecimalFormat;

public class Holidays extends BasicDBData {
	private static final long serialVersionUID = 3081354127138396293L;

	//月和日之间的分隔符
	final static String sperator = "-";
	//只是Month和Day合并，中间是sperator常量
	String hdate;
	private int h_Month;
	private int h_Day;
	
	String currencyNames;
	//这个信息用来描述是哪个节日
	String description;
	String holidayNames;
	private DecimalFormat format = new DecimalFormat("00");

	public String getHdate() {
		return hdate;
	}

	/**
	 * Splits on the separator and parses both parts, so "12-25" gives month 12 and day 25. Input
	 * with no separator throws ArrayIndexOutOfBoundsException, and non-digit parts throw
	 * NumberFormatException.
	 */
	public void setHdate(String hdate){
		this.hdate = hdate;
		String[] datas = hdate.split(sperator);
		h_Month = Integer.parseInt(datas[0]);
		h_Day = Integer.parseInt(datas[1]);
	}

	public String getCurrencyNames() {
		return currencyNames;
	}

	public void setCurrencyNames(String currencyNames) {
		this.currencyNames = currencyNames;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHolidayNames() {
		return holidayNames;
	}

	public void setHolidayNames(String holidayNames) {
		this.holidayNames = holidayNames;
	}

	public int getH_Month() {
		return h_Month;
	}

	public int getH_Day() {
		return h_Day;
	}

	public void setHDate(int month, int day) {
		this.h_Month = month;
		this.h_Day = day;
		// The "00" pattern pads to two digits, so setHDate(3, 7) stores "03-07", which setHdate
		// parses back to 3 and 7.
		this.hdate = format.format(month) + sperator + format.format(day);
	}

}
