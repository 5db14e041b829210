/*
 * Describes one order for a trade-server account. It holds the instrument, a buysell code, lots, a
 * type code and a limit price, plus an oriStopprice with its guaranteed flag and a stopMoveGap. It
 * also holds whether to open a new position or close listed tickets, an expiry time, IFD limit and
 * stop prices with their own guaranteed flag, and an accountDigist. Unlike IP_TRADESERV5101, it
 * has separate limit and stop prices and no market price gap. Fields are set one by one, and
 * ticketsToClose grows only through addTicketsToClose.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;

public class IP_TRADESERV5103 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private String instrumentName;
	private int buysell;
	private double lots;
	/**
	 * type is an int code with no values defined in this class.
	 */
	private int type;
	private double limitprice;
	private double oriStopprice;
	/**
	 * stopGuaranteed goes with oriStopprice, while IFDStopGuaranteed is a separate flag for the
	 * IFD stop price. Both default to false.
	 */
	private boolean stopGuaranteed;
	/**
	 * stopMoveGap is an int with no unit fixed here. An unset gap reads as 0, the same as an
	 * explicit 0.
	 */
	private int stopMoveGap;
	private boolean toOpenNew;
	/**
	 * Starts as an empty list, never null, holding ticket numbers boxed as Long.
	 */
	private ArrayList ticketsToClose = new ArrayList();
	/**
	 * The expiry is stored as text, with no format check.
	 */
	private String expireTime;
	private double IFDLimitPrice;
	private double IFDStopPrice;
	private boolean IFDStopGuaranteed;
	/**
	 * The byte array is kept by reference, not copied.
	 */
	private byte[] accountDigist;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLimitprice(double limitprice) {
		this.limitprice = limitprice;
	}

	public void setOriStopprice(double oriStopprice) {
		this.oriStopprice = oriStopprice;
	}

	public void setStopGuaranteed(boolean stopGuaranteed) {
		this.stopGuaranteed = stopGuaranteed;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
	}

	public void setToOpenNew(boolean toOpenNew) {
		this.toOpenNew = toOpenNew;
	}

	/**
	 * Boxes the ticket as a Long and appends it, keeping duplicates.
	 */
	public void addTicketsToClose(long value) {
		this.ticketsToClose.add(Long.valueOf(value));
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setIFDLimitPrice(double IFDLimitPrice) {
		this.IFDLimitPrice = IFDLimitPrice;
	}

	public void setIFDStopPrice(double IFDStopPrice) {
		this.IFDStopPrice = IFDStopPrice;
	}

	public void setIFDStopGuaranteed(boolean IFDStopGuaranteed) {
		this.IFDStopGuaranteed = IFDStopGuaranteed;
	}

	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public int getBuysell() {
		return buysell;
	}

	public double getLots() {
		return lots;
	}

	public int getType() {
		return type;
	}

	public double getLimitprice() {
		return limitprice;
	}

	public double getOriStopprice() {
		return oriStopprice;
	}

	public boolean isStopGuaranteed() {
		return stopGuaranteed;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public boolean isToOpenNew() {
		return toOpenNew;
	}

	/**
	 * Returns the live list, so changes made through it alter this request.
	 */
	public ArrayList getTicketsToClose() {
		return ticketsToClose;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}

	public double getIFDStopPrice() {
		return IFDStopPrice;
	}

	public boolean isIFDStopGuaranteed() {
		return IFDStopGuaranteed;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}
}
