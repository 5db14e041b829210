/*
 * Holds the weekly opening pattern for one market-open-time type, as one text interval per
 * weekday, and check tells whether another record has the same type and the same seven intervals.
 * The interval strings are compared as whole text and never parsed, so two spellings of the same
 * hours count as different.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_MarketOpenTime extends BasicDBData4QT{

	/**
	 * If instances go through Java serialization, this value must match between writer and reader,
	 * or reading older streams fails.
	 */
	private static final long serialVersionUID = 1966890807309844537L;
	private String marketOpenTimeType;// 开市时间类型名称
	private String MondayTimeInterval; // 星期一时间间隔
	private String TuesdayTimeInterval; // 星期二时间间隔
	private String WednesdayTimeInterval; // 星期三时间间隔
	private String ThursdayTimeInterval; // 星期四时间间隔
	private String FridayTimeInterval; // 星期五时间间隔
	private String SaturdayTimeInterval; // 星期六时间间隔
	private String SundayTimeInterval;// 星期日时间间隔
	private String description;// 描述

	/**
	 * Compares the type name and then Monday through Sunday in that order, returning false at the
	 * first mismatch; description is ignored. All eight of these fields on this record must be
	 * non-null, or a NullPointerException is thrown. A null field on the other record only yields
	 * false.
	 */
	public boolean check(QT_MarketOpenTime qt_MarketOpenTime) {
		if (!this.marketOpenTimeType.equals(qt_MarketOpenTime.getMarketOpenTimeType()))
			return false;
		if (!this.MondayTimeInterval.equals(qt_MarketOpenTime.getMondayTimeInterval()))
			return false;
		if (!this.TuesdayTimeInterval.equals(qt_MarketOpenTime.getTuesdayTimeInterval()))
			return false;
		if (!this.WednesdayTimeInterval.equals(qt_MarketOpenTime.getWednesdayTimeInterval()))
			return false;
		if (!this.ThursdayTimeInterval.equals(qt_MarketOpenTime.getThursdayTimeInterval()))
			return false;
		if (!this.FridayTimeInterval.equals(qt_MarketOpenTime.getFridayTimeInterval()))
			return false;
		if (!this.SaturdayTimeInterval.equals(qt_MarketOpenTime.getSaturdayTimeInterval()))
			return false;
		if (!this.SundayTimeInterval.equals(qt_MarketOpenTime.getSundayTimeInterval()))
			return false;
		return true;
	}

	public String getMarketOpenTimeType() {
		return marketOpenTimeType;
	}

	public void setMarketOpenTimeType(String marketOpenTimeType) {
		this.marketOpenTimeType = marketOpenTimeType;
	}

	public String getMondayTimeInterval() {
		return MondayTimeInterval;
	}

	public void setMondayTimeInterval(String mondayTimeInterval) {
		MondayTimeInterval = mondayTimeInterval;
	}

	public String getTuesdayTimeInterval() {
		return TuesdayTimeInterval;
	}

	public void setTuesdayTimeInterval(String tuesdayTimeInterval) {
		TuesdayTimeInterval = tuesdayTimeInterval;
	}

	public String getWednesdayTimeInterval() {
		return WednesdayTimeInterval;
	}

	public void setWednesdayTimeInterval(String wednesdayTimeInterval) {
		WednesdayTimeInterval = wednesdayTimeInterval;
	}

	public String getThursdayTimeInterval() {
		return ThursdayTimeInterval;
	}

	public void setThursdayTimeInterval(String thursdayTimeInterval) {
		ThursdayTimeInterval = thursdayTimeInterval;
	}

	public String getFridayTimeInterval() {
		return FridayTimeInterval;
	}

	public void setFridayTimeInterval(String fridayTimeInterval) {
		FridayTimeInterval = fridayTimeInterval;
	}

	public String getSaturdayTimeInterval() {
		return SaturdayTimeInterval;
	}

	public void setSaturdayTimeInterval(String saturdayTimeInterval) {
		SaturdayTimeInterval = saturdayTimeInterval;
	}

	public String getSundayTimeInterval() {
		return SundayTimeInterval;
	}

	public void setSundayTimeInterval(String sundayTimeInterval) {
		SundayTimeInterval = sundayTimeInterval;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
