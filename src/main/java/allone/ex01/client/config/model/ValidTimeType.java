package allone.ex01.client.config.model;

/**
 * 订单扫盘期类型
 */
public interface ValidTimeType {

	//订单的扫盘期类型为当天有效
	public static final String VALID_TIME_DAY = "D";
	//订单的扫盘期类型为本周有效
	public static final String VALID_TIME_WEEK = "W";	
	//订单的扫盘期类型为开仓开始到一直未平仓
	public static final String VALID_TIME_OPEN = "O";	
}
