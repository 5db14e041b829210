/*
 * Logs one trade operation a user made as plain properties: the operation code, the instrument,
 * side and size, the prices involved including any IFD legs, the tickets and order ids affected,
 * and when it happened. Nothing is derived, and every getter returns the last stored value.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.Date;

/**
 * One trade operation a user has made.
 */
public class UserOperateRecord extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private int operateType;
	private String instrument;
	private int buySell;
	private double lots;
	private double mktPrice;
	private double limitPrice;
	private double stopPrice;
	private double IFDLimit;
	private double IFDStop;
	/**
	 * An int flag; the class gives no meaning to its values.
	 */
	private int foreceToOpen;
	/**
	 * Tickets and order ids are Strings here, unlike the long ids on the trade records, so several
	 * of them fit in one value in a format this class does not define.
	 */
	private String openTickets;
	private String closedTickets;
	private String newOrderID;
	private String deletedOrderID;
	/**
	 * time is a java.util.Date, which is mutable; the setter keeps the caller's object rather than
	 * a copy.
	 */
	private Date time;

	public int getOperateType() {
		return operateType;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getBuySell() {
		return buySell;
	}

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getMktPrice() {
		return mktPrice;
	}

	public void setMktPrice(double mktPrice) {
		this.mktPrice = mktPrice;
	}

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

	public double getIFDLimit() {
		return IFDLimit;
	}

	public void setIFDLimit(double IFDLimit) {
		this.IFDLimit = IFDLimit;
	}

	public double getIFDStop() {
		return IFDStop;
	}

	public void setIFDStop(double IFDStop) {
		this.IFDStop = IFDStop;
	}

	public int getForeceToOpen() {
		return foreceToOpen;
	}

	public void setForeceToOpen(int foreceToOpen) {
		this.foreceToOpen = foreceToOpen;
	}

	public String getOpenTickets() {
		return openTickets;
	}

	public void setOpenTickets(String openTickets) {
		this.openTickets = openTickets;
	}

	public String getClosedTickets() {
		return closedTickets;
	}

	public void setClosedTickets(String closedTickets) {
		this.closedTickets = closedTickets;
	}

	public String getNewOrderID() {
		return newOrderID;
	}

	public void setNewOrderID(String newOrderID) {
		this.newOrderID = newOrderID;
	}

	public String getDeletedOrderID() {
		return deletedOrderID;
	}

	public void setDeletedOrderID(String deletedOrderID) {
		this.deletedOrderID = deletedOrderID;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
