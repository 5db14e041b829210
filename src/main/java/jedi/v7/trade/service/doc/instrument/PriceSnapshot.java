package jedi.v7.trade.service.doc.instrument;

/**
 * The bid and ask of an instrument at one moment. Group and account spreads set on it are added
 * to the ask, as the quotes shown to an account are.
 */
public class PriceSnapshot {
	private String instrument;
	private double bid;
	private double ask;
	private double prevBid;
	private double prevAsk;
	private boolean active;
	private boolean prevAvailable;
	private SpreadInfo groupSpread;
	private SpreadInfo accountSpread;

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

	/**
	 * The ask plus the group and account spreads that are set.
	 */
	public double getAsk() {
		double price = ask;
		if (groupSpread != null) {
			price += groupSpread.getSpread();
		}
		if (accountSpread != null) {
			price += accountSpread.getSpread();
		}
		return price;
	}

	public void setAsk(double ask) {
		this.ask = ask;
	}

	public void setPrevBid(double prevBid) {
		this.prevBid = prevBid;
	}

	public void setPrevAsk(double prevAsk) {
		this.prevAsk = prevAsk;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setPrevAvailable(boolean prevAvailable) {
		this.prevAvailable = prevAvailable;
	}

	public void setGroupSpread(SpreadInfo groupSpread) {
		this.groupSpread = groupSpread;
	}

	public void setAccountSpread(SpreadInfo accountSpread) {
		this.accountSpread = accountSpread;
	}

	/**
	 * The price a deal of this side is made at: 1 buys at the ask, 0 sells at the bid.
	 */
	public double getPriceForSide(int buySell) {
		return buySell == 1 ? getAsk() : getBid();
	}

	/**
	 * Floating profit of a position of the given amount (lots times amount per lot) opened at
	 * openPrice. A buy (1) would close at the bid, a sell (0) at the ask.
	 */
	public double calcFloatPL(double amount, double openPrice, int buySell) {
		if (buySell == 1) {
			return (getBid() - openPrice) * amount;
		}
		return (openPrice - getAsk()) * amount;
	}
}
