/*
 * Describes one pending order as plain properties, from its id and split number through side,
 * size, limit and stop prices and timing to the prices of any IFD legs. Nothing here checks, links
 * or computes the fields; every getter returns exactly what its setter last stored, so any
 * consistency between the type and the prices present must be enforced by callers.
 */
package jedi.v7.comm.datastruct.DB;

import java.sql.Timestamp;

/**
 * One pending order.
 */
public class TOrders4CFD extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long orderID;
	private int osplitNo;
	private long account;
	private String instrument;
	/**
	 * type and buysell are bare int codes; this class gives no meaning to any value.
	 */
	private int type;
	private int buysell;
	private double lots;
	private double limitPrice;
	private double currentStopPrice;
	/**
	 * stopMoveGap is an int while every price is a double, so it cannot hold a fractional price
	 * distance directly and callers must agree on its unit.
	 */
	private int stopMoveGap;
	private int isStopGuaranteed;
	private int isPriceReached;
	/**
	 * openTime and expiryTime keep the very java.sql.Timestamp objects passed to their setters;
	 * Timestamp is mutable, so a caller that changes one later also changes this order, and either
	 * is null until set.
	 */
	private Timestamp openTime;
	private Timestamp expiryTime;
	/**
	 * correspondingTicket is one long, while toCloseTickets is a String that may name several
	 * tickets in a format this class does not define.
	 */
	private long correspondingTicket;
	private String toCloseTickets;
	private double IFDLimitPrice;
	private double IFDStopPrice;
	private int IFDisStopGuaranteed;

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

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBuysell() {
		return buysell;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public double getCurrentStopPrice() {
		return currentStopPrice;
	}

	public void setCurrentStopPrice(double currentStopPrice) {
		this.currentStopPrice = currentStopPrice;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
	}

	public int getIsStopGuaranteed() {
		return isStopGuaranteed;
	}

	public void setIsStopGuaranteed(int isStopGuaranteed) {
		this.isStopGuaranteed = isStopGuaranteed;
	}

	public int getIsPriceReached() {
		return isPriceReached;
	}

	public void setIsPriceReached(int isPriceReached) {
		this.isPriceReached = isPriceReached;
	}

	public Timestamp getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Timestamp openTime) {
		this.openTime = openTime;
	}

	public Timestamp getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(Timestamp expiryTime) {
		this.expiryTime = expiryTime;
	}

	public long getCorrespondingTicket() {
		return correspondingTicket;
	}

	public void setCorrespondingTicket(long correspondingTicket) {
		this.correspondingTicket = correspondingTicket;
	}

	public String getToCloseTickets() {
		return toCloseTickets;
	}

	public void setToCloseTickets(String toCloseTickets) {
		this.toCloseTickets = toCloseTickets;
	}

	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}

	public void setIFDLimitPrice(double IFDLimitPrice) {
		this.IFDLimitPrice = IFDLimitPrice;
	}

	public double getIFDStopPrice() {
		return IFDStopPrice;
	}

	public void setIFDStopPrice(double IFDStopPrice) {
		this.IFDStopPrice = IFDStopPrice;
	}

	public int getIFDisStopGuaranteed() {
		return IFDisStopGuaranteed;
	}

	public void setIFDisStopGuaranteed(int IFDisStopGuaranteed) {
		this.IFDisStopGuaranteed = IFDisStopGuaranteed;
	}
}
