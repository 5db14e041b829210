/*
 * Names the columns of an order table as string constants, and extends ClientConstants so
 * implementers see both sets of constants. The values are plain strings, so changing one changes
 * every lookup or comparison keyed by that text.
 */
package unnamed;

import allone.ex01.client.frame.ClientConstants;

public interface OrderColumns extends ClientConstants {
	/**
	 * Every field here is a compile-time constant, so classes that use one inline its text when
	 * compiled; changing a value means recompiling those classes.
	 */
	public final static String ACCOUNT = "Account";

	public final static String ORDER_ID = "OrderID";

	public final static String INSTRUMENT = "Instrument";

	public final static String TRADE_TYPE = "TradeType";

	public final static String LOTS = "Lots";

	public final static String OPEN_PRICE = "OpenPrice";

	public final static String MKT_PRICE = "MktPrice";

	public final static String LIMIT = "Limit";

	public final static String STOP = "Stop";

	public final static String STOP_MOVE = "StopMove";

	public final static String BALANCE_CURRENCY = "BalanceCurrency";

	public final static String FLOAT_PL = "FloatPL";

	public final static String FLOAT_PL_BALANCE_CURRENCY = "FloatPL_BalanceCurrency";

	public final static String COMMISION = "Commision";

	public final static String COMMISION_BALANCE_CURRENCY = "Commision_BalanceCurrency";
 
	public final static String ROLLOVER = "Rollover";
	
	public final static String ROLLOVER_BALANCE_CURRENCY = "Rollover_BalanceCurrency";

	public final static String USED_MARGIN = "UsedMargin";
	
	public final static String USED_MARGIN_BALANCE_CURRENCY = "UsedMargin_BalanceCurrency";

	public final static String EXPIRE_TIME = "ExpireTime";
	
	public final static String OPEN_TIME = "OpenTime";

	public final static String SETTLEMENT_PRICE = "SettlementPrice";

	public final static String SETTLEMENT="Settlement";
 
	
}
