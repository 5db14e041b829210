/*
 * Carries one quote to the plug-ins as four plain fields, each with a getter and a setter that
 * store and return the value unchanged; nothing checks that bid stays at or below ask or that
 * instrument is set.
 */
package jedi.v7.client.station.api.thirdpart.plug.structs;

import unnamed.LoginActionSource;

/**
 * A quote as the plug-ins see it.
 */
public class Util_QuoteData implements LoginActionSource {
	private String instrument;
	private double bid;
	private double ask;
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

	public long getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}
}
