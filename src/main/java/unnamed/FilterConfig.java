package unnamed;

/**
 * 过滤器选项和参数配置。
 * 
 *
 */
public class FilterConfig {
	/**
	 * Shared instance used by the filters through getInstance. The constructor is public, so other
	 * instances can exist, but the filters do not read them.
	 */
	private static final FilterConfig INSTANCE = new FilterConfig();
	
	public static FilterConfig getInstance() {
		return INSTANCE;
	}
	
	/**
	 * @return the spikeEnabled
	 */
	public boolean isSpikeEnabled() {
		return spikeEnabled;
	}

	/**
	 * @param spikeEnabled the spikeEnabled to set
	 */
	public void setSpikeEnabled(boolean spikeEnabled) {
		// All four switches default to false. In that case InstrumentFilter returns "Legal" with
		// the prices unchanged.
		this.spikeEnabled = spikeEnabled;
	}

	/**
	 * @return the peakEnabled
	 */
	public boolean isPeakEnabled() {
		return peakEnabled;
	}

	/**
	 * @param peakEnabled the peakEnabled to set
	 */
	public void setPeakEnabled(boolean peakEnabled) {
		this.peakEnabled = peakEnabled;
	}

	/**
	 * @return the smoothEnabled
	 */
	public boolean isSmoothEnabled() {
		return smoothEnabled;
	}

	/**
	 * @param smoothEnabled the smoothEnabled to set
	 */
	public void setSmoothEnabled(boolean smoothEnabled) {
		this.smoothEnabled = smoothEnabled;
	}

	/**
	 * @return the horizontalEnabled
	 */
	public boolean isHorizontalEnabled() {
		return horizontalEnabled;
	}

	/**
	 * @param horizontalEnabled the horizontalEnabled to set
	 */
	public void setHorizontalEnabled(boolean horizontalEnabled) {
		this.horizontalEnabled = horizontalEnabled;
	}

	/**
	 * @return the spikeWindowMillis
	 */
	public long getSpikeWindowMillis() {
		return spikeWindowMillis;
	}
	/**
	 * @param spikeWindowMillis the spikeWindowMillis to set
	 */
	public void setSpikeWindowMillis(long spikeWindowMillis) {
		// Default 5*60*1000 = 300,000 ms.
		this.spikeWindowMillis = spikeWindowMillis;
	}
	/**
	 * @return the spikeSampleCount
	 */
	public int getSpikeSampleCount() {
		return spikeSampleCount;
	}
	/**
	 * @param spikeSampleCount the spikeSampleCount to set
	 */
	public void setSpikeSampleCount(int spikeSampleCount) {
		this.spikeSampleCount = spikeSampleCount;
	}
	/**
	 * @return the spikeThreshold
	 */
	public double getSpikeThreshold() {
		return spikeThreshold;
	}
	/**
	 * @param spikeThreshold the spikeThreshold to set
	 */
	public void setSpikeThreshold(double spikeThreshold) {
		this.spikeThreshold = spikeThreshold;
	}
	/**
	 * @return the peekWindowMillis
	 */
	public long getPeakWindowMillis() {
		return peakWindowMillis;
	}
	/**
	 * @param peekWindowMillis the peekWindowMillis to set
	 */
	public void setPeakWindowMillis(long peekWindowMillis) {
		this.peakWindowMillis = peekWindowMillis;
	}
	/**
	 * @return the peekRetentionMillis
	 */
	public long getPeakRetentionMillis() {
		return peakRetentionMillis;
	}
	/**
	 * @param peekRetentionMillis the peekRetentionMillis to set
	 */
	public void setPeakRetentionMillis(long peekRetentionMillis) {
		// Default 20*60*1000 = 1,200,000 ms.
		this.peakRetentionMillis = peekRetentionMillis;
	}
	/**
	 * @return the minPeekCount
	 */
	public long getMinPeakCount() {
		return minPeakCount;
	}
	/**
	 * @param minPeekCount the minPeekCount to set
	 */
	public void setMinPeakCount(long minPeekCount) {
		this.minPeakCount = minPeekCount;
	}
	/**
	 * @return the peekRatio
	 */
	public double getPeakRatio() {
		return peakRatio;
	}
	/**
	 * @param peekRatio the peekRatio to set
	 */
	public void setPeakRatio(double peekRatio) {
		this.peakRatio = peekRatio;
	}
	/**
	 * @return the horizontalTimeoutMillis
	 */
	public long getHorizontalTimeoutMillis() {
		return horizontalTimeoutMillis;
	}
	/**
	 * @param horizontalTimeoutMillis the horizontalTimeoutMillis to set
	 */
	public void setHorizontalTimeoutMillis(long horizontalTimeoutMillis) {
		// Default 60*1000 = 60,000 ms. HorizontalFilter fails a price that has been unchanged for
		// longer than this. With 0, a repeated price fails after even 1 ms.
		this.horizontalTimeoutMillis = horizontalTimeoutMillis;
	}
	/**
	 * @return the smoothStepRatio
	 */
	public double getSmoothStepRatio() {
		return smoothStepRatio;
	}
	/**
	 * @param smoothStepRatio the smoothStepRatio to set
	 */
	public void setSmoothStepRatio(double smoothStepRatio) {
		// Multiplies the current distance to give the smoothing step. The default 0.5 with a
		// distance of 0.0004 gives a step of 0.0002.
		this.smoothStepRatio = smoothStepRatio;
	}

	/**
	 * @return the peakSampleCount
	 */
	public int getPeakSampleCount() {
		return peakSampleCount;
	}

	/**
	 * @param peakSampleCount the peakSampleCount to set
	 */
	public void setPeakSampleCount(int peakSampleCount) {
		this.peakSampleCount = peakSampleCount;
	}

	/**
	 * @return the smoothMultiplier
	 */
	public double getSmoothMultiplier() {
		return smoothMultiplier;
	}

	/**
	 * @param smoothMultiplier the smoothMultiplier to set
	 */
	public void setSmoothMultiplier(double smoothMultiplier) {
		// Setters accept any value without checks. HorizontalFilter and SmoothingFilter read their
		// values through getInstance on every sample.
		this.smoothMultiplier = smoothMultiplier;
	}

	/** 
	 * 
	 * 
	 * 是否打开“尖刺”检查
	 */
	private boolean spikeEnabled = false;

	/**
	 * 是否打开“尖峰”检查
	 */
	private boolean peakEnabled = false;
	
	/**
	 * 是否打开“水平”检查
	 */
	private boolean horizontalEnabled = false;

	/**
	 * 是否打开“滑行点”处理。
	 */
	private boolean smoothEnabled = false;
	
	/** 尖刺的观察时间窗（毫秒）*/
	private long spikeWindowMillis = 5*60*1000; 
	
	/** 取样窗口点数 */
	private int spikeSampleCount = 120;
	
	/** 触发尖刺过滤的门槛值，单位：加权差值 */
	private double spikeThreshold = 1.2d;

	/** 尖峰的观察时间窗（毫秒）*/
	private long peakWindowMillis = 5*60*1000; // five munites

	/** 最短排除时间长度 */
	private long peakRetentionMillis = 20*60*1000; // twenty minutes
	
	/** 需要排除的最小点数 */
	private long minPeakCount = 2;
	
	/** 判断峰值的比例 */
	private double peakRatio = 3.0d;

	/** 取样窗口点数 */
	private int peakSampleCount = 6;

	/** 平滑趋近的倍数 */
	private double smoothMultiplier = 1.5d;

	/** 水平线的临界时间 */
	private long horizontalTimeoutMillis = 60*1000;
	
	/** 在收敛平滑处理中，每一点的移动距离的步长，根据加权价格差 */
	private double smoothStepRatio = 0.5d;

	/**
	 * Constructor
	 */
	public FilterConfig() {
		super();
	}
}
