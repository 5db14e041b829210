/*
 * Holds the details of one position that has been closed, covering both its opening and its
 * closing side. These include prices, commissions and their currencies, rollover, profit/loss in
 * the dealing and basic currencies, the trade day and time of each side, and who performed each
 * side. A caller fills it through setters. Several getters then build display text rather than
 * returning the stored value: the ticket and the order IDs are joined with their split numbers,
 * and the numeric close reason is mapped to a word. It is Serializable so it can be passed as a
 * unit.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.Date;

public class PositionDetails implements Serializable
{
	private long ticket; // Ticket number of the position
	/**
	 * Has no getter of its own; it is only read by getTicket, which appends it in brackets.
	 */
	private int splitno;
	private String instrument; // Instrument code of the position
	private long account; // account no the position belongs to
	/**
	 * Stored and returned as a String, unlike account, which is a long.
	 */
	private String aeid; // aeid no of the account the position belongs to
	private String userName; // aeid name of the account the position belongs to

	private double lots;// Volume for the position
	/**
	 * Spelled buysell here, so its accessors are getBuysell and setBuysell, not getBuySell.
	 */
	private int buysell; // Direction of position

	private double openPrice; // Opening price
	private double closePrice; // Closing price

	private String currency; // Currency in which the position is dealt in
	/**
	 * Opening and closing commissions each have three fields: the amount, the amount in the basic
	 * currency, and the currency the amount is in.
	 */
	private double Commision_4open;
	private double Commision_4openInBasicCur;
	private String openCommision_currency;
	private double Commision_4Close;
	private double Commision_4CloseInBasicCur;
	private String closeCommision_currency;
	private double rollover;// Rollover
	private double rolloverInBasicCur;
	private double profitLoss;// Profit/Loss
	private double profitLossInBasicCur;
	private String openTradeDay; // Trade day in which the position was opened
	private Date openTime;// Time of opening
	private long oOrderID;
	/**
	 * Split number of the opening order; it is only read by getOOrderID, which formats it together
	 * with oOrderID.
	 */
	private int oOsplitNo;

	private String closeTradeDay; // Trade day in which the position was closed
	private Date closeTime; // Time of closing
	private int reason; // Reason code for closing position
						// (0: traded, 1: liquidation, 2: prompt)

	private long cOrderId;
	/**
	 * Split number of the closing order; it is only read by getCOrderId, which formats it together
	 * with cOrderId.
	 */
	private int cOsplitNo;

	private String openGroup;
	private String closeGroup;
	private int isOpenUptrade;
	private int isCloseUptrade;
	private int openRoleType;
	private String openName;
	private String openIpAddress;
	private int closeRoleType;
	private String closeName;
	private String closeIpAddress;
	private double oriOpenPrice;
	private double realizedPL;
	private double realizedRollover;
	private double lastPL;

	/**
	 * Fixed serialization ID; changing it stops objects written with the old value from being read
	 * back.
	 */
	private static final long serialVersionUID = -8629149939450907641L;

	public void setSplitno(int splitno) {
		this.splitno = splitno;
	}

	/**
	 * Returns text, not a number: the ticket followed by the split number in brackets. For
	 * example, ticket 1234 with split 2 gives "1234(2)". If setSplitno was never called, the split
	 * is 0 and the result is "1234(0)".
	 */
	public String getTicket() {
		return ticket + "(" + splitno + ")";
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	/**
	 * Gives the bare numeric ticket without the split suffix, for callers that need the long
	 * value.
	 */
	public long getTicketForAudit() {
		return ticket;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = closePrice;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getRollover() {
		return rollover;
	}

	public void setRollover(double rollover) {
		this.rollover = rollover;
	}

	public double getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss(double profitLoss) {
		this.profitLoss = profitLoss;
	}

	public Date getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Date openTime) {
		this.openTime = openTime;
	}

	public void setOOsplitNo(int oOsplitNo) {
		this.oOsplitNo = oOsplitNo;
	}

	/**
	 * Formats the opening order the same way as getTicket: oOrderID 5001 with split 3 gives
	 * "5001(3)".
	 */
	public String getOOrderID() {
		return oOrderID + "(" + oOsplitNo + ")";
	}
	
	public void setOOrderID(long oOrderID) {
		this.oOrderID = oOrderID;
	}

	public Date getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(Date closeTime) {
		this.closeTime = closeTime;
	}

	/**
	 * Maps the stored code to a fixed English word: 0 gives TRADED, 1 gives LIQUIDATION and 2
	 * gives PROMPT. Any other code, for example 7, falls to the default and gives "--". Use
	 * getIntReason when the raw code is needed.
	 */
	public String getReason() {
		String descStr = "";
		switch (reason) {
		case 0:
			descStr += "TRADED";
			break;
		case 1:
			descStr += "LIQUIDATION";
			break;
		case 2:
			descStr += "PROMPT";
			break;
		default:
			descStr += "--";
			break;
		}
		return descStr;
	}

	public int getIntReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setCOsplitNo(int cOsplitNo) {
		this.cOsplitNo = cOsplitNo;
	}

	/**
	 * Formats the closing order as its ID with the split number in brackets, the same way as
	 * getOOrderID.
	 */
	public String getCOrderId() {
		return cOrderId + "(" + cOsplitNo + ")";
	}

	public void setCOrderId(long cOrderId) {
		this.cOrderId = cOrderId;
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

	public double getCommision_4Close() {
		return Commision_4Close;
	}

	public void setCommision_4Close(double commision) {
		Commision_4Close = commision;
	}

	public String getCloseCommision_currency() {
		return closeCommision_currency;
	}

	public void setCloseCommision_currency(String closeCommision_currency) {
		this.closeCommision_currency = closeCommision_currency;
	}

	public double getCommision_4openInBasicCur() {
		return Commision_4openInBasicCur;
	}

	public void setCommision_4openInBasicCur(double commision) {
		this.Commision_4openInBasicCur = commision;
	}

	public double getCommision_4CloseInBasicCur() {
		return Commision_4CloseInBasicCur;
	}

	public void setCommision_4CloseInBasicCur(double commision) {
		this.Commision_4CloseInBasicCur = commision;
	}

	public double getRolloverInBasicCur() {
		return rolloverInBasicCur;
	}

	public void setRolloverInBasicCur(double rolloverInBasicCur) {
		this.rolloverInBasicCur = rolloverInBasicCur;
	}

	public double getProfitLossInBasicCur() {
		return profitLossInBasicCur;
	}

	public void setProfitLossInBasicCur(double profitLossInBasicCur) {
		this.profitLossInBasicCur = profitLossInBasicCur;
	}

	public String getOpenGroup() {
		return openGroup;
	}

	public void setOpenGroup(String openGroup) {
		this.openGroup = openGroup;
	}

	public String getCloseGroup() {
		return closeGroup;
	}

	public void setCloseGroup(String closeGroup) {
		this.closeGroup = closeGroup;
	}

	public int getIsOpenUptrade() {
		return isOpenUptrade;
	}

	public void setIsOpenUptrade(int isOpenUptrade) {
		this.isOpenUptrade = isOpenUptrade;
	}

	public int getIsCloseUptrade() {
		return isCloseUptrade;
	}

	public void setIsCloseUptrade(int isCloseUptrade) {
		this.isCloseUptrade = isCloseUptrade;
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

	public int getCloseRoleType() {
		return closeRoleType;
	}

	public void setCloseRoleType(int closeRoleType) {
		this.closeRoleType = closeRoleType;
	}

	public String getCloseName() {
		return closeName;
	}

	public void setCloseName(String closeName) {
		this.closeName = closeName;
	}

	public String getCloseIpAddress() {
		return closeIpAddress;
	}

	public void setCloseIpAddress(String closeIpAddress) {
		this.closeIpAddress = closeIpAddress;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getBuysell() {
		return buysell;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
	}

	public String getOpenTradeDay() {
		return openTradeDay;
	}

	public void setOpenTradeDay(String openTradeDay) {
		this.openTradeDay = openTradeDay;
	}

	public String getCloseTradeDay() {
		return closeTradeDay;
	}

	public void setCloseTradeDay(String closeTradeDay) {
		this.closeTradeDay = closeTradeDay;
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

	/**
	 * Stored and returned as set; nothing in this class derives it from the other P/L fields.
	 */
	public double getLastPL() {
		return lastPL;
	}

	public void setLastPL(double lastPL) {
		this.lastPL = lastPL;
	}

}
