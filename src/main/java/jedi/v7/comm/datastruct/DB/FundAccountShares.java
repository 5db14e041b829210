/*
 * Carries one account number, one fund id and a share count between the database layer and its
 * callers, each behind a bare getter and setter that checks nothing.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The shares of one fund that one account holds.
 */
public class FundAccountShares extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	private String fundid;
	private double shares;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getFundid() {
		return fundid;
	}

	public void setFundid(String fundid) {
		this.fundid = fundid;
	}

	public double getShares() {
		return shares;
	}

	public void setShares(double shares) {
		this.shares = shares;
	}
}
