package unnamed;

/**
 * 过滤裁决。
 * 
 *
 */
public class FilterVerdict {
	/**
	 * Immutable. A non-empty reason on a pass becomes the result's style in InstrumentFilter.
	 */
	public FilterVerdict(boolean passed, String reason) {
		this.passed = passed;
		this.reason = reason;
	}
	
	/**
	 * @return the passed
	 */
	public boolean isPassed() {
		return passed;
	}
	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/** 是否通过验证 */
	private boolean passed;
	
	/** 原因 */
	private String reason;
}
