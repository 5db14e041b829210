/*
 * Holds the click-trade state for one instrument: whether click trading is on, and the trade
 * units. The units are seeded from the default account's default units for that instrument.
 * ClickTradeManager keeps the cached item and hands out clone copies of it.
 */
package allone.ex01.client;

import allone.ex01.client.config.Configuration;
import allone.ex01.client.util.CommDataUtil;

public class ClickTradeItem implements Cloneable {

	private boolean clickTrade;
	private String instrument;
	private double tradeUnits;

	public boolean getClickTrade() {
		return clickTrade;
	}

	public void setClickTrade(boolean clickTrade) {
		this.clickTrade = clickTrade;
	}

	public double getTradeUnits() {
		return tradeUnits;
	}

	public void setTradeUnits(double tradeUnits) {
		// A new value is kept only when isTradeUnitsValid returns 0. Any other result leaves the
		// previous units in place without signalling.
		if (CommDataUtil.isTradeUnitsValid(tradeUnits, this.instrument) == 0) {
			this.tradeUnits = tradeUnits;
		}
	}

	public String getInstrument() {
		return instrument;
	}

	public ClickTradeItem(String instrument) {
		this.instrument = instrument;
		// The return value is discarded; only the call itself happens before the default units are
		// read.
		Configuration.getTradeConfig();
		this.tradeUnits = CommDataUtil.getDefaultTradeUnits(CommDataUtil.getDefaultAccount(), instrument);
	}

	public String toString() {
		return new StringBuilder("instrument=").append(instrument).append(",")
				.append("tradeUnits=").append(tradeUnits).append(",")
				.append("clickTrade=").append(clickTrade).toString();
	}

	public Object clone() {
		// If super.clone throws, the exception is printed and this same instance is returned
		// instead of a copy.
		Object copy = this;
		try {
			copy = super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return copy;
	}
}
