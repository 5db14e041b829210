/*
 * A mutable serializable bean holding one instrument's quote: its name, the quote time as text,
 * bid, ask and lots.
 */
package allone.gateway.comm;

import java.io.Serializable;

/**
 * A quote of an instrument that a market gateway pushes.
 */
public class ComMarketData implements Serializable {
	/**
	 * A fixed serial version lets both sides read the quote while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String instrument;
	/**
	 * Kept as text, never parsed here.
	 */
	private String quoteTime;
	private double bid;
	private double ask;
	private long lots;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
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

	public long getLots() {
		return lots;
	}

	public void setLots(long lots) {
		this.lots = lots;
	}
}
