/*
 * Request data for the trade server, built on TradeServIPFather. It names an account and an order
 * by numeric ID and carries the order's lots, stop move gap, limit price, original stop price and
 * expiry time string. It also holds the IFD limit and stop prices, a guarantee-stop flag and the
 * accountDigist bytes. Each field is set and read through its own accessor with no checks, so an
 * unset value stays at the Java default: zero, false or null.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5104 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private long orderID;
	private double lots;
	private int stopMoveGap;
	private double limitprice;
	private double oriStopprice;
	private String expiryTime;
	private double IFDLimitPrice;
	private double IFDStopPrice;
	private boolean IFDGuaranteeStop;
	/**
	 * The array reference is kept exactly as passed and handed back by getAccountDigist, so later
	 * edits to the caller's array show through here.
	 */
	private byte[] accountDigist;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public void setStopMoveGap(int stopMoveGap) {
		this.stopMoveGap = stopMoveGap;
	}

	public void setLimitprice(double limitprice) {
		this.limitprice = limitprice;
	}

	public void setOriStopprice(double oriStopprice) {
		this.oriStopprice = oriStopprice;
	}

	public void setExpiryTime(String expiryTime) {
		this.expiryTime = expiryTime;
	}

	public void setIFDLimitPrice(double IFDLimitPrice) {
		this.IFDLimitPrice = IFDLimitPrice;
	}

	public void setIFDStopPrice(double IFDStopPrice) {
		this.IFDStopPrice = IFDStopPrice;
	}

	public void setIFDGuaranteeStop(boolean IFDGuaranteeStop) {
		this.IFDGuaranteeStop = IFDGuaranteeStop;
	}

	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public long getOrderID() {
		return orderID;
	}

	public double getLots() {
		return lots;
	}

	public int getStopMoveGap() {
		return stopMoveGap;
	}

	public double getLimitprice() {
		return limitprice;
	}

	public double getOriStopprice() {
		return oriStopprice;
	}

	public String getExpiryTime() {
		return expiryTime;
	}

	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}

	public double getIFDStopPrice() {
		return IFDStopPrice;
	}

	public boolean isIFDGuaranteeStop() {
		return IFDGuaranteeStop;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}
}
