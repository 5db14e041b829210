/*
 * Holds system-wide trading settings as sixteen plain fields, each with a getter and setter. check
 * compares another record on only five of them: the market status, the close and open times, the
 * trading day and isTradeable. Changes to margin, lot or order rules therefore pass check
 * unnoticed.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_SystemConfig extends BasicDBData4QT {

	/**
	 * If instances go through Java serialization, this value must stay the same on both sides, or
	 * older streams can no longer be read.
	 */
	private static final long serialVersionUID = 2525181640082735906L;
	private int closeStatus;//市场状态
	/**
	 * Stored as an int, whose maximum is 2,147,483,647; openTimeInMil has the same limit.
	 */
	private int closeTimeInMil;//收市时间
	private int openTimeInMil;//开市时间
	private int autoClose;//是否自动强平
	private String batchCurrency;//强平标识币种
	private String tradeDay;//当前交易日
	private int isTradeable;//是否可交易
	private int isMarginUsedIncludeComm;//计算可用保证金是否扣除佣金
	private int marginType;//保证金计算规则
	private double hedgedMarginScale;//对冲保证金比例
	private int lotsDigits;//下单手数小数位
	private double firstQuoteStopOrderValidGap;//开市后第一笔行情限价单有效时间点差
	private int orderActiveType;//限价挂单有效规则
	private int isOpenTradeable;//当前交易日是否可开仓
	private int isCloseTradeable;//当前交易日是否可平仓
	private int isCanOrder;//是否允许下单

	/**
	 * Returns false at the first mismatch among the five compared fields and true when all five
	 * match; the other eleven fields play no part. tradeDay on this record must not be null, or
	 * equals throws NullPointerException. A null tradeDay on the other record simply gives false.
	 */
	public boolean check(QT_SystemConfig qt_systemConfig) {
		if (this.closeStatus != qt_systemConfig.getCloseStatus())
			return false;
		if (this.closeTimeInMil != qt_systemConfig.getCloseTimeInMil())
			return false;
		if (this.openTimeInMil != qt_systemConfig.getOpenTimeInMil())
			return false;
		if (!this.tradeDay.equals(qt_systemConfig.getTradeDay()))
			return false;
		if (this.isTradeable != qt_systemConfig.getIsTradeable())
			return false;
		return true;

	}

	public int getCloseStatus() {
		return closeStatus;
	}

	public void setCloseStatus(int closeStatus) {
		this.closeStatus = closeStatus;
	}

	public int getCloseTimeInMil() {
		return closeTimeInMil;
	}

	public void setCloseTimeInMil(int closeTimeInMil) {
		this.closeTimeInMil = closeTimeInMil;
	}

	public int getOpenTimeInMil() {
		return openTimeInMil;
	}

	public void setOpenTimeInMil(int openTimeInMil) {
		this.openTimeInMil = openTimeInMil;
	}

	public int getAutoClose() {
		return autoClose;
	}

	public void setAutoClose(int autoClose) {
		this.autoClose = autoClose;
	}

	public String getBatchCurrency() {
		return batchCurrency;
	}

	public void setBatchCurrency(String batchCurrency) {
		this.batchCurrency = batchCurrency;
	}

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

	public int getIsTradeable() {
		return isTradeable;
	}

	public void setIsTradeable(int isTradeable) {
		this.isTradeable = isTradeable;
	}

	public int getIsMarginUsedIncludeComm() {
		return isMarginUsedIncludeComm;
	}

	public void setIsMarginUsedIncludeComm(int isMarginUsedIncludeComm) {
		this.isMarginUsedIncludeComm = isMarginUsedIncludeComm;
	}

	public int getMarginType() {
		return marginType;
	}

	public void setMarginType(int marginType) {
		this.marginType = marginType;
	}

	public double getHedgedMarginScale() {
		return hedgedMarginScale;
	}

	public void setHedgedMarginScale(double hedgedMarginScale) {
		this.hedgedMarginScale = hedgedMarginScale;
	}

	public int getLotsDigits() {
		return lotsDigits;
	}

	public void setLotsDigits(int lotsDigits) {
		this.lotsDigits = lotsDigits;
	}

	public double getFirstQuoteStopOrderValidGap() {
		return firstQuoteStopOrderValidGap;
	}

	public void setFirstQuoteStopOrderValidGap(double firstQuoteStopOrderValidGap) {
		this.firstQuoteStopOrderValidGap = firstQuoteStopOrderValidGap;
	}

	public int getOrderActiveType() {
		return orderActiveType;
	}

	public void setOrderActiveType(int orderActiveType) {
		this.orderActiveType = orderActiveType;
	}

	public int getIsOpenTradeable() {
		return isOpenTradeable;
	}

	public void setIsOpenTradeable(int isOpenTradeable) {
		this.isOpenTradeable = isOpenTradeable;
	}

	public int getIsCloseTradeable() {
		return isCloseTradeable;
	}

	public void setIsCloseTradeable(int isCloseTradeable) {
		this.isCloseTradeable = isCloseTradeable;
	}

	public int getIsCanOrder() {
		return isCanOrder;
	}

	public void setIsCanOrder(int isCanOrder) {
		this.isCanOrder = isCanOrder;
	}
}
