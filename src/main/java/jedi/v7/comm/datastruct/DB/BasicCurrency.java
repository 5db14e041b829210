/*
 * Describes one currency by name with plain getters and setters; none of the values is checked or
 * derived here.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * One currency: its name, short name, digits and interest rate.
 */
public class BasicCurrency extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String currencyName;
	private String shortName;
	/**
	 * The number of decimal digits as an int, stored as given; nothing here limits it to a range.
	 */
	private int digit;
	private double interestRate;
	/**
	 * An int rather than a boolean, 0 until set; the class does not say which values mean yes.
	 */
	private int canBeAccountCurrency;

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getDigit() {
		return digit;
	}

	public void setDigit(int digit) {
		this.digit = digit;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public int getCanBeAccountCurrency() {
		return canBeAccountCurrency;
	}

	public void setCanBeAccountCurrency(int canBeAccountCurrency) {
		this.canBeAccountCurrency = canBeAccountCurrency;
	}
}
