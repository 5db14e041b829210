/*
 * Each evaluate call compares a price with the previous one. A jump larger than peak ratio times
 * the history's distance records a timestamp. When enough recent timestamps remain, the price is
 * refused, and so are later prices until the retention time ends.
 */
package unnamed;

import java.util.LinkedList;

/**
 * 针对“尖峰”（过于跳动）的过滤策略：在观察时间窗内，最近的取样点中跳动超过（峰值比例 x 加权差值）的
 * 点数达到最小点数时，价格被排除，并至少排除最短排除时间长度。
 */
public class PeakStyleFilter extends AbstractFilter {

	public PeakStyleFilter(DistanceSource history) {
		super(history);
	}

	@Override
	public FilterVerdict evaluate(double price) {
		long now = System.currentTimeMillis();
		FilterConfig config = FilterConfig.getInstance();
		double last = this.lastPrice;
		this.lastPrice = price;

		// The last price still updates during exclusion.
		if (now < this.excludedUntil) {
			return new FilterVerdict(false, "");
		}
		if (last <= 0) {
			return new FilterVerdict(true, "");
		}

		double distance;
		try {
			distance = this.history.getDistance();
		} catch (Exception e) {
			return new FilterVerdict(true, "");
		}

		if (Math.abs(price - last) > config.getPeakRatio() * distance) {
			this.peakTimes.addLast(Long.valueOf(now));
		}
		// Drops the oldest peaks beyond the sample count or outside the window; with a 1000 ms
		// window, a peak at 0 goes when now is 1001.
		while (!this.peakTimes.isEmpty()
				&& (this.peakTimes.size() > config.getPeakSampleCount()
						|| now - ((Long) this.peakTimes.getFirst()).longValue() > config.getPeakWindowMillis())) {
			this.peakTimes.removeFirst();
		}
		if (this.peakTimes.size() >= config.getMinPeakCount()) {
			this.excludedUntil = now + config.getPeakRetentionMillis();
			this.peakTimes.clear();
			return new FilterVerdict(false, "");
		}
		return new FilterVerdict(true, "");
	}

	/** 上一个价格 */
	private double lastPrice = -1.0d;

	/** 时间窗内各个尖峰的时间 */
	private LinkedList peakTimes = new LinkedList();

	/** 排除截止时间 */
	private long excludedUntil = 0;
}
