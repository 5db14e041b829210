/*
 * Records one finished order as plain properties: its identity and account, what and how much was
 * traded, the prices it carried and the tickets involved. Nothing is checked or computed, and each
 * getter returns what its setter last stored.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * One order that has been done or cancelled.
 */
public class TOrderHis4CFD extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long orderID;
	private long account;
	private String instrument;
	private double lots;
	private double limitPrice;
	private double currentStopPrice;
	/**
	 * Stored as an int flag, not a boolean, with no meaning given to its values here.
	 */
	private int isStopGuaranteed;
	private double closeprice;
	/**
	 * Tickets are single Strings, so several closed tickets must be packed into one text value in
	 * a format this class does not define.
	 */
	private String openedticket;
	private String closedTickets;

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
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

	public int getIsStopGuaranteed() {
		return isStopGuaranteed;
	}

	public void setIsStopGuaranteed(int isStopGuaranteed) {
		this.isStopGuaranteed = isStopGuaranteed;
	}

	public double getCloseprice() {
		return closeprice;
	}

	public void setCloseprice(double closeprice) {
		this.closeprice = closeprice;
	}

	public String getOpenedticket() {
		return openedticket;
	}

	public void setOpenedticket(String openedticket) {
		this.openedticket = openedticket;
	}

	public String getClosedTickets() {
		return closedTickets;
	}

	public void setClosedTickets(String closedTickets) {
		this.closedTickets = closedTickets;
	}
}
