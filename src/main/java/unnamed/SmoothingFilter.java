/*
 * Pulls each new mid price toward the last returned value by at most the shared distance times the
 * configured step ratio, never past that value. The result becomes the reference for the next
 * call.
 */
package unnamed;

/**
 * 滑行点过滤算法。
 * 
 *
 */
public class SmoothingFilter {
	protected DistanceSource source;
	
	public SmoothingFilter(DistanceSource source) {
		this.source = source;
	}
	
	public double smooth(double midPrice) {
		// A non-positive last value means there is no history yet, so the first price is returned
		// unchanged.
		if (this.lastValue <= 0) {
			this.lastValue = midPrice;
			return midPrice;
		}
		
		// 根据当前的差值来决定收敛的步幅。
		double delta = 0.0d;
		try {
			delta = this.source.getDistance() * FilterConfig.getInstance().getSmoothStepRatio();
		} catch (Exception e) {
			// If the distance cannot be read, the new price is taken as is and becomes the
			// reference.
			this.lastValue = midPrice;
			return midPrice;
		}
		
		// 开始收敛
		double value = midPrice;

		double mm = 0.0d;
		// For example, with last 1.00, new 1.10, distance 0.10 and ratio 0.5, delta is 0.05 and
		// the result is 1.05; with distance 0.40, 1.10-0.20=0.90 is clamped up to 1.00.
		if (value > lastValue) { // 向下收敛
			mm = value - delta;
			if (mm < lastValue) {
				mm = lastValue;
			}
		} else { // 向上收敛
			mm = value + delta;
			if (mm > lastValue) {
				mm = lastValue;
			}
		}
		
		this.lastValue = mm;

		return mm;
	}
	
	/** 上一个有效价格 */
	private double  lastValue = -1.d; // <= 0.d 视为无效
}
