/*
 * Holds one closed-position row for the report server: the open and close sides of a trade, their
 * prices, commissions, rollover and profit figures in both the trade currency and the basic
 * currency, plus who opened and closed it and from where. Values arrive only through the setters
 * and leave through the getters. Several identifiers are read back as composed strings rather than
 * raw numbers, and the close reason can be read either as a label or as its integer. The class is
 * Serializable, so instances can be carried between processes as they are.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.Date;

public class ClosedPositionsDetails implements Serializable{
	/**
	 * Fixes the serialized form; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2348550730270591254L;
	private long ticket;
	/**
	 * Has no getter of its own; it only surfaces inside the string returned by getTicket.
	 */
	private int splitno;
	private String instrument;
	private long account;
	private double lots;
	private double openPrice;
	private double closePrice;
	private String currency;
	/**
	 * Each commission comes as an amount, a basic-currency amount and a currency string; the three
	 * are set independently and nothing here keeps them consistent.
	 */
	private double Commision_4open;
	private double Commision_4openInBasicCur;
	private String openCommision_currency;
	private double Commision_4Close;
	private double Commision_4CloseInBasicCur;
	private String closeCommision_currency;
	private double rollover;
	private double rolloverInBasicCur;//本金货币仓息
	private double profitLoss;
	private double profitLossInBasicCur;//本金货币盈亏
	private Date openTime;
	/**
	 * Read back only as part of getOOrderID's composed string together with oOsplitNo; there is no
	 * numeric getter.
	 */
	private long oOrderID;
	private int oOsplitNo;
	private Date closeTime;
	/**
	 * Defaults to 0, which getReason renders as TRADED when setReason is never called.
	 */
	private int reason;//'1'爆仓、'2'dealer指定delay close
	/**
	 * Like oOrderID, exposed only through getCOrderId's composed string with cOsplitNo.
	 */
	private long cOrderId;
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
	private double 	oriOpenPrice;//未调整OpenPrice

	private double realizedPL ;//已实现浮动盈亏，在该综合平仓流中仅针对已实现部分浮动盈亏。
	private double lastPL;//该综合平仓流中被平仓的部分，在交易流（开仓、平仓）过程中最后的一次浮动盈亏值。
	private double realizedRollover;//已实现利息，在该综合平仓流中仅针对已实现部分利息。
	private double tradePL;//交易盈亏，开仓卖Lost，销仓算Profit，仅对当前平仓产生的交易盈亏

	public void setSplitno(int splitno) {
		this.splitno = splitno;
	}

	/**
	 * Joins the ticket and its split number into one label, e.g. ticket 1001 with splitno 2 gives
	 * "1001(2)"; splitno stays 0 until setSplitno is called, giving "1001(0)".
	 */
	public String getTicket() {
		return ticket + "("+splitno+")";
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	/**
	 * Returns the bare numeric ticket, for callers that need the number rather than the composed
	 * label from getTicket.
	 */
	public long getTicketForAudit(){
		return this.ticket;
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
	 * Same pattern as getTicket: oOrderID 5003 with oOsplitNo 1 gives "5003(1)", and the raw order
	 * id cannot be read back from this class.
	 */
	public String getOOrderID() {
		return oOrderID+"("+oOsplitNo+")";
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
	 * Maps the stored integer to a label: 0 gives TRADED, 1 LIQUIDATION, 2 PROMPT, and any other
	 * value, such as 7 or -1, gives "--". Since ret starts empty and gets exactly one append, the
	 * result is just that one label.
	 */
	public String getReason() {
		String ret = "";
		switch (reason) {
		case 0:
			ret += "TRADED";
			break;
		case 1:
			ret += "LIQUIDATION";
			break;
		case 2:
			ret += "PROMPT";
			break;
		default:
			ret += "--";
			break;
		}
		return ret;
	}
	
	/**
	 * Raw code for callers that need to compare or store it; getReason only gives the display
	 * label.
	 */
	public int getIntReason(){
		return reason;
	}

	/**
	 * Accepts any int; values outside 0 to 2 are kept as given and only collapse to "--" in
	 * getReason.
	 */
	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setCOsplitNo(int cOsplitNo) {
		this.cOsplitNo = cOsplitNo;
	}

	/**
	 * cOrderId 7002 with cOsplitNo 0 gives "7002(0)"; both parts default to 0, so an unset close
	 * order reads "0(0)".
	 */
	public String getCOrderId() {
		return cOrderId+"("+cOsplitNo+")";
	}

	public void setCOrderId(long cOrderId) {
		this.cOrderId = cOrderId;
	}

	public double getCommision_4open() {
		return Commision_4open;
	}

	public void setCommision_4open(double commision_4open) {
		Commision_4open = commision_4open;
	}

	public String getOpenCommision_currency() {
		return openCommision_currency;
	}

	public void setOpenCommision_currency(String openCommisionCurrency) {
		openCommision_currency = openCommisionCurrency;
	}

	public double getCommision_4Close() {
		return Commision_4Close;
	}

	public void setCommision_4Close(double commision_4Close) {
		Commision_4Close = commision_4Close;
	}

	public String getCloseCommision_currency() {
		return closeCommision_currency;
	}

	public void setCloseCommision_currency(String closeCommisionCurrency) {
		closeCommision_currency = closeCommisionCurrency;
	}

	public double getCommision_4openInBasicCur() {
		return Commision_4openInBasicCur;
	}

	public void setCommision_4openInBasicCur(double commision4openInBasicCur) {
		Commision_4openInBasicCur = commision4openInBasicCur;
	}

	public double getCommision_4CloseInBasicCur() {
		return Commision_4CloseInBasicCur;
	}

	public void setCommision_4CloseInBasicCur(double commision4CloseInBasicCur) {
		Commision_4CloseInBasicCur = commision4CloseInBasicCur;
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

	public double getLastPL() {
		return lastPL;
	}

	public void setLastPL(double lastPL) {
		this.lastPL = lastPL;
	}

	public double getRealizedRollover() {
		return realizedRollover;
	}

	public void setRealizedRollover(double realizedRollover) {
		this.realizedRollover = realizedRollover;
	}

	public double getTradePL() {
		return tradePL;
	}

	public void setTradePL(double tradePL) {
		this.tradePL = tradePL;
	}

}
