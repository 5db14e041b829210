package ex.v01.exchange.comm.db;

import java.io.Serializable;

/**
 * 接管流水: a record of an account whose positions the market took over, with the profit or
 * loss booked to the account by the takeover.
 */
public class EX_TakeoverStream implements Serializable {
	private static final long serialVersionUID = 1L;

	private long account;
	private double recordPL;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public double getRecordPL() {
		return recordPL;
	}

	public void setRecordPL(double recordPL) {
		this.recordPL = recordPL;
	}
}
