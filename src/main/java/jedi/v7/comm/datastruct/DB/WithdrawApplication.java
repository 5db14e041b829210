/*
 * Holds one withdrawal request as plain properties: the account, a type code, the amount and
 * currency, and the payee's bank details and description. The amount is a double and is not
 * checked, so zero, negative or fractional amounts are kept as given.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * A request to take money out of an account.
 */
public class WithdrawApplication extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	/**
	 * type is a bare int code with no meaning given to its values here.
	 */
	private int type;
	private double amount;
	private String currency;
	private String accountName;
	private String bankName;
	private String bankAccount;
	private String bankAddress;
	/**
	 * Bank details are free Strings; none is parsed or validated, so any format rule must be
	 * enforced by callers.
	 */
	private String internationalCode;
	private String description;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getInternationalCode() {
		return internationalCode;
	}

	public void setInternationalCode(String internationalCode) {
		this.internationalCode = internationalCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
