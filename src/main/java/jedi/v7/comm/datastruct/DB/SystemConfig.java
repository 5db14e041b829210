/*
 * Carries one trade day's system settings as bare properties that other code fills and reads. No
 * method checks or derives anything, so every getter returns exactly what its setter last stored,
 * including a null String or a negative number.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The settings of the trading system for the trade day.
 */
public class SystemConfig extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String tradeDay;
	/**
	 * An int can hold at most 2,147,483,647, so a millisecond count within one day (at most
	 * 86,400,000) fits with room to spare.
	 */
	private int openTimeInMil;
	private int closeTimeInMil;
	private int closeStatus;
	/**
	 * This flag and isMarginUsedIncludeComm are ints rather than booleans, and the class gives no
	 * meaning to any value, so callers must agree on the codes.
	 */
	private int isTradeable;
	private int marginType;
	private int isMarginUsedIncludeComm;
	/**
	 * No range is enforced, so zero or a negative scale is kept as given.
	 */
	private double hedgedMarginScale;
	private String batchCurrency;
	private int orderActiveType;

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

	public int getOpenTimeInMil() {
		return openTimeInMil;
	}

	public void setOpenTimeInMil(int openTimeInMil) {
		this.openTimeInMil = openTimeInMil;
	}

	public int getCloseTimeInMil() {
		return closeTimeInMil;
	}

	public void setCloseTimeInMil(int closeTimeInMil) {
		this.closeTimeInMil = closeTimeInMil;
	}

	public int getCloseStatus() {
		return closeStatus;
	}

	public void setCloseStatus(int closeStatus) {
		this.closeStatus = closeStatus;
	}

	public int getIsTradeable() {
		return isTradeable;
	}

	public void setIsTradeable(int isTradeable) {
		this.isTradeable = isTradeable;
	}

	public int getMarginType() {
		return marginType;
	}

	public void setMarginType(int marginType) {
		this.marginType = marginType;
	}

	public int getIsMarginUsedIncludeComm() {
		return isMarginUsedIncludeComm;
	}

	public void setIsMarginUsedIncludeComm(int isMarginUsedIncludeComm) {
		this.isMarginUsedIncludeComm = isMarginUsedIncludeComm;
	}

	public double getHedgedMarginScale() {
		return hedgedMarginScale;
	}

	public void setHedgedMarginScale(double hedgedMarginScale) {
		this.hedgedMarginScale = hedgedMarginScale;
	}

	public String getBatchCurrency() {
		return batchCurrency;
	}

	public void setBatchCurrency(String batchCurrency) {
		this.batchCurrency = batchCurrency;
	}

	public int getOrderActiveType() {
		return orderActiveType;
	}

	public void setOrderActiveType(int orderActiveType) {
		this.orderActiveType = orderActiveType;
	}
}
