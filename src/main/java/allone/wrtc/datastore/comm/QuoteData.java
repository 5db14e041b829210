/*
 * Mutable holder of one instrument's latest quote: bid, ask, session prices, the close flag,
 * volume, amount, day and time. Only the code is fixed at construction, and the setters fill in
 * the rest. equals compares every field, hashCode mixes the code with the time, and clone makes a
 * shallow copy.
 */
package allone.wrtc.datastore.comm;

/**
 * The latest quote of an instrument as the chart receives it.
 */
public class QuoteData implements QuoteInterface, Cloneable {
	private static final long serialVersionUID = 1L;

	private String instrument;
	private float bid;
	private float ask;
	/**
	 * No getter exposes this field; only setLastBid writes it and only equals reads it.
	 */
	private float lastBid;
	private float highPrice;
	private float lowPrice;
	private float openPrice;
	private float yclosePrice;
	private boolean close;
	private long volume;
	private long amount;
	private String quoteDay;
	private long quoteTime;

	/**
	 * Until the setters run, prices stay 0.0, close stays false, volume, amount and quoteTime stay
	 * 0, and quoteDay stays null.
	 */
	public QuoteData(String instrument) {
		this.instrument = instrument;
	}

	public String getInstrument() {
		return instrument;
	}

	public float getBid() {
		return bid;
	}

	public void setBid(float bid) {
		this.bid = bid;
	}

	public float getAsk() {
		return ask;
	}

	public void setAsk(float ask) {
		this.ask = ask;
	}

	public void setLastBid(float lastBid) {
		this.lastBid = lastBid;
	}

	public float getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(float highPrice) {
		this.highPrice = highPrice;
	}

	public float getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(float lowPrice) {
		this.lowPrice = lowPrice;
	}

	public float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public float getYclosePrice() {
		return yclosePrice;
	}

	public void setYclosePrice(float yclosePrice) {
		this.yclosePrice = yclosePrice;
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

	public long getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof QuoteData))
			return false;
		QuoteData o = (QuoteData) obj;
		// Every field takes part, lastBid included, and the float prices are compared with == on
		// their raw values.
		return quoteTime == o.quoteTime && bid == o.bid && ask == o.ask && lastBid == o.lastBid
				&& highPrice == o.highPrice && lowPrice == o.lowPrice && openPrice == o.openPrice
				&& yclosePrice == o.yclosePrice && close == o.close && volume == o.volume && amount == o.amount
				&& (instrument == null ? o.instrument == null : instrument.equals(o.instrument))
				&& (quoteDay == null ? o.quoteDay == null : quoteDay.equals(o.quoteDay));
	}

	public int hashCode() {
		// The (int) cast keeps only the low 32 bits of quoteTime: for example, 4294967297 (2^32 +
		// 1) becomes 1, which is then XORed with the code's hash. Equal quotes share code and
		// time, so their hashes agree.
		return (instrument == null ? 0 : instrument.hashCode()) ^ (int) quoteTime;
	}

	public Object clone() {
		try {
			// Every field is a primitive or an immutable String, so the shallow copy can be
			// changed through its setters without touching the source.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public String toString() {
		// Only the code, day, time, bid and ask are printed; the other prices, the volume and the
		// flags are left out.
		return instrument + "," + quoteDay + "," + quoteTime + ",B=" + bid + ",A=" + ask;
	}
}
