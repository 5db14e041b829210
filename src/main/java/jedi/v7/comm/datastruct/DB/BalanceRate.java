/*
 * Holds one instrument's bid and ask for a trade day with its two currencies; it only stores them,
 * so which side converts which way is left to the caller, and nothing checks bid against ask or
 * cur1 against cur2.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The rate of one instrument on a trade day, used to convert between its two currencies.
 */
public class BalanceRate extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private String cur1;
	private String cur2;
	private double bid;
	private double ask;
	/**
	 * Kept as a String, with no format enforced by this class.
	 */
	private String tradeDay;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getCur1() {
		return cur1;
	}

	public void setCur1(String cur1) {
		this.cur1 = cur1;
	}

	public String getCur2() {
		return cur2;
	}

	public void setCur2(String cur2) {
		this.cur2 = cur2;
	}

	public double getBid() {
		return bid;
	}

	public void setBid(double bid) {
		this.bid = bid;
	}

	public double getAsk() {
		return ask;
	}

	public void setAsk(double ask) {
		this.ask = ask;
	}

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}
}
