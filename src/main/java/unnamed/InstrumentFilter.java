/*
 * Runs one instrument's quotes through its filter chain. Each filter call first adds the low/high
 * sample to the shared DistanceEstimator. It then checks the mid price with the spike, peak and
 * horizontal filters in that order, each only if FilterConfig enables it; the first rejection
 * returns at once with the prices unchanged and every related instrument. A passing price is then
 * either smoothed and re-centred or returned as legal. The filters keep state between calls, so
 * results depend on the order of calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 品种过滤器
 * 
 *
 */
public class InstrumentFilter {
	InstrumentFilter(String name) {
		this.name = name;
		
		// This one estimator is given to all four filters, so every sample added in filter is
		// visible to each of them.
		this.priceWindow = new DistanceEstimator(name);
		this.spikeFilter = new SpikeStyleFilter(priceWindow);
		this.peakFilter = new PeakStyleFilter(priceWindow);
		this.horizontalFilter = new HorizontalFilter(priceWindow);
		this.smoothFilter = new SmoothingFilter(priceWindow);

		// The instrument's own name is always among the related instruments reported on rejection.
		this.instruments.add(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * 添加相关的品种。
	 * 
	 * @param instruments
	 */
	void addInstruments(ArrayList instruments) {
		this.instruments.addAll(instruments);
	}

	/**
	 * 价格可用性检查，返回检查结果。
	 * 
	 * 得到的结果由以下组成： instrument： 品种名称 passed： 是否通过筛选 lowPrice:
	 * 最低价格 highPrice: 最高价格
	 * 
	 * @param lowPrice
	 * @param highPrice
	 * @return 
	 */
	FilterResult filter(double lowPrice, double highPrice) {
		FilterResult result = new FilterResult(name);

		// 把最新的数据加入到price window。
		this.priceWindow.addSample(lowPrice, highPrice);

		// Mid price: for example, low 1.2000 and high 1.2004 give 1.2002, and the filters judge
		// only this value.
		double price = (lowPrice+highPrice)/2.0d;
		
		// 尖刺
		if (FilterConfig.getInstance().isSpikeEnabled()) {
			FilterVerdict verdict;

			verdict = this.spikeFilter.evaluate(price);
			if (!verdict.isPassed()) {
				result.setPassed(false);
				result.setReason("Spike");
				// toArray copies the set into a new array in the HashSet's iteration order.
				result.setRelatedInstruments((String[]) instruments.toArray(new String[]{}));
				result.setHighPrice(highPrice);
				result.setLowPrice(lowPrice);
				return result;
			} else {
				if (verdict.getReason() != null && verdict.getReason().length()>0) {
					// A passing filter's non-empty reason becomes the style; a later passing
					// filter with a reason overwrites it.
					result.setStyle(verdict.getReason());
				}
			}
		}

		// 过于跳动！
		if (FilterConfig.getInstance().isPeakEnabled()) {
			FilterVerdict verdict;

			verdict = this.peakFilter.evaluate(price);
			if (!verdict.isPassed()) {
				result.setPassed(false);
				result.setReason("PeakStyle");
				result.setRelatedInstruments((String[]) instruments.toArray(new String[]{}));
				result.setHighPrice(highPrice);
				result.setLowPrice(lowPrice);
				return result;
			} else {
				if (verdict.getReason() != null && verdict.getReason().length()>0) {
					result.setStyle(verdict.getReason());
				}
			}
		}

		// 水平线。
		if (FilterConfig.getInstance().isHorizontalEnabled()) {
			FilterVerdict verdict;

			verdict = this.horizontalFilter.evaluate(price);
			if (!verdict.isPassed()) {
				result.setPassed(false);
				result.setReason("HorizontalStyle");
				result.setRelatedInstruments((String[]) instruments.toArray(new String[]{}));
				result.setHighPrice(highPrice);
				result.setLowPrice(lowPrice);
				
				return result;
			} else {
				if (verdict.getReason() != null && verdict.getReason().length()>0) {
					result.setStyle(verdict.getReason());
				}
			}
		}
		
		// 滑行！
		if (FilterConfig.getInstance().isSmoothEnabled()) {
			price = this.smoothFilter.smooth(price);
			// Keeps half the spread and re-centres it on the smoothed mid: for example, low
			// 1.2000, high 1.2004 and smoothed 1.2010 give 1.2008 and 1.2012.
			double bidask = Math.abs(lowPrice-highPrice)/2.d;
			lowPrice = price - bidask;
			highPrice = price + bidask;

			result.setPassed(true);
			result.setSmoothed(true);
			result.setReason("Smooth");
			result.setLowPrice(lowPrice);
			result.setHighPrice(highPrice);

			return result;
		}

		// Reached only when smoothing is off; the prices pass through unchanged.
		result.setPassed(true);
		result.setSmoothed(false);
		result.setReason("Legal");
		result.setLowPrice(lowPrice);
		result.setHighPrice(highPrice);

		return result;
	}

	/** 品种名称 */
	private String name;
	
	/** 所有相关的品种名称 */
	private HashSet instruments = new HashSet();
	
	/** “尖刺”过滤器 */
	private SpikeStyleFilter spikeFilter;

	/** “跳动”过滤器 */
	private PeakStyleFilter peakFilter;
	
	/** “水平线”过滤器 */
	private HorizontalFilter horizontalFilter;

	/** “滑行”过滤器 */
	private SmoothingFilter smoothFilter;
	
	/** 存储窗口 */
	private DistanceEstimator priceWindow;
}
