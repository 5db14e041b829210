/*
 * Base for price filters that share one distance history and rate each new price as passing or
 * not.
 */
package unnamed;

/**
 * 过滤器超类。
 * 
 *
 */
public abstract class AbstractFilter {
	public AbstractFilter(DistanceSource history) {
		this.history = history;
	}
	
	/**
	 * 根据当前价格和之前的历史数据，评估当前价格。
	 * @param price
	 * @return
	 */
	public abstract FilterVerdict evaluate(double price);
	
	/** 过滤历史源 */
	protected DistanceSource history;
}
