/*
 * Ties an account number to a fund id and an amount; the setters store values unchecked, so a
 * negative amount or a null fundid passes through, and unset fields stay 0 or null.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The money one account has put into one fund.
 */
public class AccountFundDeposit extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	private String fundid;
	private double amount;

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

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
