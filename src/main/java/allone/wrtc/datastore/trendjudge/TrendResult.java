package allone.wrtc.datastore.trendjudge;

import java.util.Date;

/**
 * Mutable holder for one computed trend, as returned by TrendComputer.compute. It carries a value,
 * a direction from UP, DOWN or FLAT, a strength level and a time.
 */
public class TrendResult {
	
	public static final int UP=1;//表示上涨
	public static final int DOWN=2;//表示下降
	public static final int FLAT=3;//表示震荡
	/**
	 * 结果值，没有特殊含义
	 */
	private double value;
	/**
	 * 趋势方向，参看上述静态常量
	 */
	private int trendType;
	/**
	 * 趋势力度
	 */
	private int trendLevel;
	/**
	 * 产生时间
	 */
	private Date time;
	
	public double getValue() {
		return value;
	}
	public void setValue(double value) {
		this.value = value;
	}
	public int getTrendType() {
		return trendType;
	}
	public void setTrendType(int trendType) {
		// Any int is accepted; nothing here checks it against the three constants.
		this.trendType = trendType;
	}
	public int getTrendLevel() {
		return trendLevel;
	}
	public void setTrendLevel(int trendLevel) {
		this.trendLevel = trendLevel;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
}
