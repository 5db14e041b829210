/*
 * Holds one trade control strategy, keyed by a String strategyId, as plain properties. Nothing is
 * checked or applied here, so the flags, delays, price move and lot limit take effect only where
 * other code reads them.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * A risk control strategy: whether and how trades of its accounts are held back.
 */
public class TradeCtrlStrategy extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String strategyId;
	private int isTradeable;
	private int autoMkt;
	/**
	 * tradeDelay is a long while delay is an int; the class keeps both and relates neither to the
	 * other.
	 */
	private long tradeDelay;
	private int delay;
	private int priceMove;
	private int maxLots;

	public String getStrategyId() {
		return strategyId;
	}

	public void setStrategyId(String strategyId) {
		this.strategyId = strategyId;
	}

	public int getIsTradeable() {
		return isTradeable;
	}

	public void setIsTradeable(int isTradeable) {
		this.isTradeable = isTradeable;
	}

	public int getAutoMkt() {
		return autoMkt;
	}

	public void setAutoMkt(int autoMkt) {
		this.autoMkt = autoMkt;
	}

	public long getTradeDelay() {
		return tradeDelay;
	}

	public void setTradeDelay(long tradeDelay) {
		this.tradeDelay = tradeDelay;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getPriceMove() {
		return priceMove;
	}

	public void setPriceMove(int priceMove) {
		this.priceMove = priceMove;
	}

	public int getMaxLots() {
		return maxLots;
	}

	public void setMaxLots(int maxLots) {
		this.maxLots = maxLots;
	}
}
