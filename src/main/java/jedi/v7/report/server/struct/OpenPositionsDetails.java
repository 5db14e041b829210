/*
 * Holds the details of one still-open position: ticket, instrument, direction, size, prices,
 * commission, rollover, floating and running P/L, margin, and who opened it. Amounts are kept both
 * in the position's own currency and in a basic currency. A caller fills the object through its
 * setters and then calls toArray, which turns a fixed subset of the fields into an ordered list
 * for a report. The class is Serializable, so an instance can travel between server parts as one
 * unit.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import jedi.v7.report.server.util.ArrayReportFormatter;

public class OpenPositionsDetails implements Serializable
{

	private String Ticket;// Ticket number of the position
	private String Instrument;// Instrument code of the position
	/**
	 * Kept as a raw int code and copied into toArray unchanged, without any translation to text.
	 */
	private int buySell;// Direction of the position

	private double Lots;// Lots for the position
	private double OpenPrice;// Opening price
	private String Currency;// Currency in which the position is dealt in
	/**
	 * Also read and written through getCommision and setCommision, so both pairs share this one
	 * value.
	 */
	private double Commision_4open; // Commission (per position)
	/**
	 * Currency of Commision_4open, which may differ from the position's dealing currency.
	 */
	private String openCommision_currency;
	private double Rollover;// Rollover
	private double FloatPL;// Floating P/L (unrealised profit/loss)
	private double MarginUsed;// Margin used
	private Date OpenTime;// Time of opening
	private long corOrderId;// corresponding order id
	private double limitPrice;

	private double stopPrice;
	private long account;
	private long orderID;
	private int osplitNo;

	/**
	 * This field and the other InBasicCur fields hold the same amounts as their plain-named
	 * partners, converted to the basic currency.
	 */
	private double Commision_4openInBasicCur;
	private double rolloverInBasicCur;
	private double floatPLInBasicCur;
	private double marginUsedInBasicCur;
	private String openTradeDay;
	/**
	 * Shares its name with RunningPLInBasicCur; toArray writes it just before that field.
	 */
	private double TotleRunningPL;
	private double RunningPLInBasicCur;
	private String openGroup;
	private int isOpenUptrade;
	private int openRoleType;
	private String openName;
	private String openIpAddress;
	/**
	 * Stored apart from OpenPrice, and toArray adds it without the instrument argument that
	 * OpenPrice gets.
	 */
	private double oriOpenPrice;
	private double realizedPL;
	private double realizedRollover;
	private double realizedPrice;
	
	
	/**
	 * Fixed ID for Java serialization; a changed value makes instances written before the change
	 * fail to read back.
	 */
	private static final long serialVersionUID = -2719593431829860010L;

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public double getStopPrice() {
		return stopPrice;
	}

	public void setStopPrice(double stopPrice) {
		this.stopPrice = stopPrice;
	}

	public String getTicket() {
		return Ticket;
	}

	public void setTicket(String ticket) {
		Ticket = ticket;
	}

	public String getInstrument() {
		return Instrument;
	}

	public void setInstrument(String instrument) {
		Instrument = instrument;
	}

	public double getLots() {
		return Lots;
	}

	public void setLots(double lots) {
		Lots = lots;
	}

	public double getOpenPrice() {
		return OpenPrice;
	}

	public void setOpenPrice(double openPrice) {
		OpenPrice = openPrice;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public double getCommision_4open() {
		return Commision_4open;
	}

	public void setCommision_4open(double commision) {
		Commision_4open = commision;
	}

	public String getOpenCommision_currency() {
		return openCommision_currency;
	}

	public void setOpenCommision_currency(String openCommision_currency) {
		this.openCommision_currency = openCommision_currency;
	}

	public double getRollover() {
		return Rollover;
	}

	public void setRollover(double rollover) {
		Rollover = rollover;
	}

	public double getFloatPL() {
		return FloatPL;
	}

	public void setFloatPL(double floatPL) {
		FloatPL = floatPL;
	}

	public double getMarginUsed() {
		return MarginUsed;
	}

	public void setMarginUsed(double marginUsed) {
		MarginUsed = marginUsed;
	}

	public Date getOpenTime() {
		return OpenTime;
	}

	public void setOpenTime(Date date) {
		OpenTime = date;
	}

	public long getCorOrderId() {
		return corOrderId;
	}

	public void setCorOrderId(long corOrderId) {
		this.corOrderId = corOrderId;
	}

	public int getBuySell() {
		return buySell;
	}

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public int getOsplitNo() {
		return osplitNo;
	}

	public void setOsplitNo(int osplitNo) {
		this.osplitNo = osplitNo;
	}



	/**
	 * Alias for getCommision_4open: it returns the same Commision_4open field.
	 */
	public double getCommision() {
		return Commision_4open;
	}

	/**
	 * Writes Commision_4open, so this and setCommision_4open overwrite each other and the last
	 * call wins.
	 */
	public void setCommision(double commision) {
		Commision_4open = commision;
	}

	public String getOpenTradeDay() {
		return openTradeDay;
	}

	public void setOpenTradeDay(String openTradeDay) {
		this.openTradeDay = openTradeDay;
	}

	public double getTotleRunningPL() {
		return TotleRunningPL;
	}

	public void setTotleRunningPL(double totleRunningPL) {
		TotleRunningPL = totleRunningPL;
	}

	public double getRunningPLInBasicCur() {
		return RunningPLInBasicCur;
	}

	public void setRunningPLInBasicCur(double runningPLInBasicCur) {
		RunningPLInBasicCur = runningPLInBasicCur;
	}

	public double getCommision_4openInBasicCur() {
		return Commision_4openInBasicCur;
	}

	public void setCommision_4openInBasicCur(double commision4openInBasicCur) {
		Commision_4openInBasicCur = commision4openInBasicCur;
	}

	public double getRolloverInBasicCur() {
		return rolloverInBasicCur;
	}

	public void setRolloverInBasicCur(double rolloverInBasicCur) {
		this.rolloverInBasicCur = rolloverInBasicCur;
	}

	public double getFloatPLInBasicCur() {
		return floatPLInBasicCur;
	}

	public void setFloatPLInBasicCur(double floatPLInBasicCur) {
		this.floatPLInBasicCur = floatPLInBasicCur;
	}

	public double getMarginUsedInBasicCur() {
		return marginUsedInBasicCur;
	}

	public void setMarginUsedInBasicCur(double marginUsedInBasicCur) {
		this.marginUsedInBasicCur = marginUsedInBasicCur;
	}

	public String getOpenGroup() {
		return openGroup;
	}

	public void setOpenGroup(String openGroup) {
		this.openGroup = openGroup;
	}

	public int getIsOpenUptrade() {
		return isOpenUptrade;
	}

	public void setIsOpenUptrade(int isOpenUptrade) {
		this.isOpenUptrade = isOpenUptrade;
	}

	public int getOpenRoleType() {
		return openRoleType;
	}

	public void setOpenRoleType(int openRoleType) {
		this.openRoleType = openRoleType;
	}

	public String getOpenName() {
		return openName;
	}

	public void setOpenName(String openName) {
		this.openName = openName;
	}

	public String getOpenIpAddress() {
		return openIpAddress;
	}

	public void setOpenIpAddress(String openIpAddress) {
		this.openIpAddress = openIpAddress;
	}

	public double getOriOpenPrice() {
		return oriOpenPrice;
	}

	public void setOriOpenPrice(double oriOpenPrice) {
		this.oriOpenPrice = oriOpenPrice;
	}

	public double getRealizedPL() {
		return realizedPL;
	}

	public void setRealizedPL(double realizedPL) {
		this.realizedPL = realizedPL;
	}

	public double getRealizedRollover() {
		return realizedRollover;
	}

	public void setRealizedRollover(double realizedRollover) {
		this.realizedRollover = realizedRollover;
	}

	public double getRealizedPrice() {
		return realizedPrice;
	}

	public void setRealizedPrice(double realizedPrice) {
		this.realizedPrice = realizedPrice;
	}

	/**
	 * Builds the report row by the order of the add calls, so a field's index in the returned list
	 * is its place in this sequence. For example, OpenPrice is element 4 and OpenTime is element
	 * 11. Adding, removing or moving a line shifts every later column for code that reads the list
	 * by index. isOpenUptrade, openRoleType, openName and openIpAddress are not written at all.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList toArray() {
		ArrayReportFormatter list = new ArrayReportFormatter();
		list.add(Ticket);
		list.add(Instrument);
		list.add(buySell);
		list.add(Lots);
		// The price goes to the two-argument add together with the instrument code. limitPrice and
		// stopPrice below are added the same way.
		list.add(OpenPrice, Instrument);
		list.add(Currency);
		list.add(Commision_4open);
		list.add(openCommision_currency);
		list.add(Rollover);
		list.add(FloatPL);
		list.add(MarginUsed);
		list.add(OpenTime);
		list.add(corOrderId);
		list.add(limitPrice, Instrument);
		list.add(stopPrice, Instrument);

		// account, orderID and osplitNo come after the stop price and before the basic-currency
		// amounts, in that fixed order.
		list.add(account);
		list.add(orderID);
		list.add(osplitNo);

		list.add(Commision_4openInBasicCur);
		list.add(rolloverInBasicCur);
		list.add(floatPLInBasicCur);
		list.add(marginUsedInBasicCur);
		list.add(openTradeDay);
		list.add(TotleRunningPL);
		list.add(RunningPLInBasicCur);
		list.add(openGroup);
		list.add(oriOpenPrice);
		list.add(realizedPL);
		list.add(realizedRollover);
		list.add(realizedPrice);


		// Returns whatever list the formatter has collected by this point, as a raw ArrayList.
		return list.getList();
	}
}
