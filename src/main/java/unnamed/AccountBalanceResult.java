/*
 * Carries an account's balance, which queryAccountBalance rounds to two places, and a status that
 * callers compare against the two constants below.
 */
package unnamed;

public class AccountBalanceResult extends BaseResult {

	public static final int STATUS_NORMAL = 0;

	public static final int STATUS_UNBALANCED = -1;

	private double balance;

	private int status;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
