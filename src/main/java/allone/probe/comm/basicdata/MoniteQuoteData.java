package allone.probe.comm.basicdata;

import java.io.Serializable;

/**
 * The last quote of an instrument, sent to the monitor as the object of a DATA probe message.
 */
public class MoniteQuoteData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private double bid;
	private double ask;
	private double lastBid;
	private long quoteTime;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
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

	public double getLastBid() {
		return lastBid;
	}

	public void setLastBid(double lastBid) {
		this.lastBid = lastBid;
	}

	public long getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}
}
