/*
 * Describes one order for a trade-server account. It holds the instrument, a buySell code, lots
 * and price, a market price gap, and whether to open a new position or close listed tickets. It
 * also holds an order type, IFD stop and limit prices with a guaranteed flag, an expiry time and
 * an accountDigist byte array. Each field is set through its own setter, except ticketsToClose,
 * which grows only through addTicketsToClose.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.ArrayList;

public class IP_TRADESERV5101 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private String instrumentName;
	private int buySell;
	private double lots;
	private double price;
	/**
	 * mktPriceGap is an int, and this class fixes no unit for it.
	 */
	private int mktPriceGap;
	private boolean toOpenNew;
	/**
	 * Starts as an empty list rather than null, so addTicketsToClose works on a new request. Each
	 * ticket is boxed as a Long, so readers must cast the list's elements to Long.
	 */
	private ArrayList ticketsToClose = new ArrayList();
	private int orderType;
	/**
	 * The IFD prices default to 0.0 when not set, and nothing here tells an unset price from a
	 * real 0.
	 */
	private double IFDStopPrice;
	private double IFDLimitPrice;
	private boolean IFDIsGuaranteed;
	/**
	 * The expiry is text stored as given, with no format check.
	 */
	private String expireTime;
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

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setMktPriceGap(int mktPriceGap) {
		this.mktPriceGap = mktPriceGap;
	}

	public void setToOpenNew(boolean toOpenNew) {
		this.toOpenNew = toOpenNew;
	}

	/**
	 * Appends one ticket and keeps duplicates, so adding 42 twice leaves two entries.
	 */
	public void addTicketsToClose(long value) {
		this.ticketsToClose.add(Long.valueOf(value));
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setIFDStopPrice(double IFDStopPrice) {
		this.IFDStopPrice = IFDStopPrice;
	}

	public void setIFDLimitPrice(double IFDLimitPrice) {
		this.IFDLimitPrice = IFDLimitPrice;
	}

	public void setIFDIsGuaranteed(boolean IFDIsGuaranteed) {
		this.IFDIsGuaranteed = IFDIsGuaranteed;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * Keeps the caller's byte array itself, not a copy.
	 */
	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public int getBuySell() {
		return buySell;
	}

	public double getLots() {
		return lots;
	}

	public double getPrice() {
		return price;
	}

	public int getMktPriceGap() {
		return mktPriceGap;
	}

	public boolean isToOpenNew() {
		return toOpenNew;
	}

	/**
	 * Returns the live list, not a copy, so a caller that changes it changes this request.
	 */
	public ArrayList getTicketsToClose() {
		return ticketsToClose;
	}

	public int getOrderType() {
		return orderType;
	}

	public double getIFDStopPrice() {
		return IFDStopPrice;
	}

	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}

	public boolean isIFDIsGuaranteed() {
		return IFDIsGuaranteed;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}
}
