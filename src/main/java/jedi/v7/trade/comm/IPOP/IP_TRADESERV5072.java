/*
 * A trade-server request for one account over a time window given as two Dates.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.Date;

public class IP_TRADESERV5072 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;
	/**
	 * Both Dates are stored by reference, so changing a Date after setting it changes what this
	 * request holds. Their order is not checked.
	 */
	private Date fromTime;
	private Date endTime;

	public void setAccount(long account) {
		this.account = account;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public long getAccount() {
		return account;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public Date getEndTime() {
		return endTime;
	}
}
