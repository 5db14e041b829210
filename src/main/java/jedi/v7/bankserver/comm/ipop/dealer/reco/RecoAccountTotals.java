/*
 * Keeps running balance and commission totals for one id. Both start at 0.0, the add methods
 * accumulate, and the set methods overwrite.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

/**
 * 单个账户的余额与佣金累计
 */
public class RecoAccountTotals {

	/**
	 * Fixed at construction; there is no setter.
	 */
	private long id;
	private double balance;
	private double commission;

	public RecoAccountTotals(long id) {
		this.id = id;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double b) {
		this.balance = b;
	}

	public void addBalance(double b) {
		// Accumulates: addBalance(10.5) followed by addBalance(-3.0) leaves 7.5.
		this.balance += b;
	}

	public double getCommission() {
		return commission;
	}
	
	public void addCommission(double c) {
		// Adds to the running commission; setCommission discards the accumulated sum.
		this.commission += c;
	}
	
	public void setCommission(double c) {
		this.commission = c;
	}

	public long getId() {
		return id;
	}

}
