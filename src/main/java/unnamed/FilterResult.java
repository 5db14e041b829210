/*
 * Mutable record of one filter run for an instrument. It holds whether the price passed, the low
 * and high prices reported (re-centred when smoothed), a reason label, a curve style copied from a
 * passing filter, and, on rejection, the related instruments.
 */
package unnamed;

/**
 * 过滤结果。
 * 
 *
 */
public class FilterResult {
	/**
	 * Only the instrument is fixed here; passed starts false and style starts empty until the
	 * caller sets them.
	 */
	public FilterResult(String instrument) {
		this.instrument = instrument;
	}
		
	public boolean isPassed() {
		return passed;
	}
	public void setPassed(boolean passed) {
		this.passed = passed;
	}
	public double getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}
	public double getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}
	/**
	 * Returns the stored array itself; InstrumentFilter sets it only when a filter rejects the
	 * price, so otherwise it is null.
	 */
	public String[] getRelatedInstruments() {
		return relatedInstruments;
	}
	public void setRelatedInstruments(String[] relatedInstruments) {
		this.relatedInstruments = relatedInstruments;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getInstrument() {
		return instrument;
	}

	public boolean isSmoothed() {
		return smoothed;
	}

	public void setSmoothed(boolean smoothed) {
		this.smoothed = smoothed;
	}
	
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/** 品种名称 */
	private String instrument;

	/** 是否通过测试 */
	private boolean passed;

	/** 修正的最低价格 */
	private double lowPrice;

	/** 修正的最高价格 */
	private double highPrice;

	/** 相关的品种 */
	private String[] relatedInstruments;
	
	/** 是否被修正（因为异常价格，涉及滑行点） */
	private boolean smoothed = false;
	
	/** 理由 */
	private String reason;
	
	/** 曲线外形 */
	private String style = "";
}
