/*
 * Flags a flat price line: it passes while the price keeps changing, and fails once the same price
 * has lasted longer than the configured horizontal timeout.
 */
package unnamed;

/**
 * 针对水平线的过滤策略，检查成交价格在超过指定的时间后，价格还没有更新。
 * 
 *
 */
public class HorizontalFilter extends AbstractFilter {
	public HorizontalFilter(DistanceSource history) {
		super(history);
	}

	@Override
	public FilterVerdict evaluate(double price) {
		long now = System.currentTimeMillis();
		
		// Prices within 1e-9 count as unchanged; the starting lastPrice of -1 makes any other
		// first price reset the timer.
		boolean equal = (Math.abs(price-this.lastPrice) <= 1e-9);
		if (!equal) {
			this.lastPrice = price;
			this.lastChangeMillis = now;
			return new FilterVerdict(true, "");
		}
		
		// 超过指定时间没有更新，视为不正常。
		if (now - this.lastChangeMillis > FilterConfig.getInstance().getHorizontalTimeoutMillis()) {
			return new FilterVerdict(false, "");
		}

		return new FilterVerdict(true, "");
	}
	
	/** 上次价格更新时间 */
	private long lastChangeMillis = System.currentTimeMillis();
	
	/** 上次价格 */
	private double lastPrice = -1.0f;
}
