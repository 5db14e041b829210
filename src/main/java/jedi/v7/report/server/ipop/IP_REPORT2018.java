/*
 * A report-server request naming a type, an account, a trade-day range given as two Strings, an
 * array of account stream types and a set of tables. All of them are set and read through plain
 * accessors.
 */
package jedi.v7.report.server.ipop;

import java.util.HashSet;

public class IP_REPORT2018 extends IPFather4Report {
	private static final long serialVersionUID = 1L;
	private int type;
	private long account;
	/**
	 * The from and to trade days are kept as text with no format or order check, so an inverted
	 * range reaches the server as given.
	 */
	private String fromTradeDay;
	private String toTradeDay;
	private int[] accountStreamTypes;
	/**
	 * This is a raw HashSet, so the type of its elements is not checked at compile time.
	 */
	private HashSet tableSet;

	public void setType(int type) {
		this.type = type;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public void setFromTradeDay(String fromTradeDay) {
		this.fromTradeDay = fromTradeDay;
	}

	public void setToTradeDay(String toTradeDay) {
		this.toTradeDay = toTradeDay;
	}

	public void setAccountStreamTypes(int[] accountStreamTypes) {
		this.accountStreamTypes = accountStreamTypes;
	}

	public void setTableSet(HashSet tableSet) {
		this.tableSet = tableSet;
	}

	public int getType() {
		return type;
	}

	public long getAccount() {
		return account;
	}

	public String getFromTradeDay() {
		return fromTradeDay;
	}

	public String getToTradeDay() {
		return toTradeDay;
	}

	public int[] getAccountStreamTypes() {
		return accountStreamTypes;
	}

	public HashSet getTableSet() {
		return tableSet;
	}
}
