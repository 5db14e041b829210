/*
 * Holds one alert's id, account, instrument, int price-type and compare codes, target price and
 * creation time, plus the reached flag, reached price and reached time. The setters store values
 * unchanged; nothing here compares any price to the target or fills in the reached fields.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * A price alert set by a user, and when and at what price it was reached.
 */
public class PriceWarning extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String guid;
	private long account;
	private String instrument;
	/**
	 * priceType and compareWay are bare int codes with no named values in this class.
	 */
	private int priceType;
	private int compareWay;
	private double price;
	/**
	 * time and reachTime are Strings, so no date format is parsed. reachPrice and reachTime stay
	 * 0.0 and null until a caller sets them.
	 */
	private String time;
	private int isPriceReach;
	private double reachPrice;
	private String reachTime;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getPriceType() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public int getCompareWay() {
		return compareWay;
	}

	public void setCompareWay(int compareWay) {
		this.compareWay = compareWay;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getIsPriceReach() {
		return isPriceReach;
	}

	public void setIsPriceReach(int isPriceReach) {
		this.isPriceReach = isPriceReach;
	}

	public double getReachPrice() {
		return reachPrice;
	}

	public void setReachPrice(double reachPrice) {
		this.reachPrice = reachPrice;
	}

	public String getReachTime() {
		return reachTime;
	}

	public void setReachTime(String reachTime) {
		this.reachTime = reachTime;
	}
}
