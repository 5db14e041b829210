/*
 * Defines the column keys of the open position summary table. The comparator matches a sort column
 * against these strings with equals, so each value must stay distinct; a key it does not recognise
 * falls back to a general comparison.
 */
package allone.ex01.client.frame.openpossummary;

public interface OpenPosSummaryColumns {
	String COLUMN_INSTRUMENT = "instrument";
	
	/**
	 * Sorted by the item's netBuySell code, which is 1 for buy and 0 for sell.
	 */
	String COLUMN_NET_BUY_SELL = "netBuySell";
	
	String COLUMN_NET_LOTS = "netLots";
	
	
	String COLUMN_FLOAT_SUM = "floatSum";
	
	String COLUMN_NET_FLOAT_PL = "netFloatPL";
	
	String COLUMN_NET_FIXED_PL = "netFixedPL";
	
	String COLUMN_NET_PRICE = "netPrice";
	
	String COLUMN_TOTAL_ROLLOVER = "totalRollover";
	
	String COLUMN_TOTAL_COMMISSION = "totalCommission";
	
	String COLUMN_BUY_LOTS = "buyLots";
	
	String COLUMN_BUY_AVERAGE_PRICE = "buyAveragePrice";
	
	String COLUMN_BUY_PROFIT_LOSS = "buyProfitLoss";
	
	String COLUMN_BUY_ROLLOVER = "buyRollover";
	
	String COLUMN_BUY_COMMISSION = "buyCommission";
	
	String COLUMN_SELL_LOTS = "sellLots";
	
	String COLUMN_SELL_AVERAGE_PRICE = "sellAgaragePrice";
	
	String COLUMN_SELL_PROFIT_LOSS = "sellProfitLoss";
	
	String COLUMN_SELL_ROLLOVER = "sellRollover";
	
	String COLUMN_SELL_COMMISSION = "sellCommission";

	String COLUMN_REALIZED_PL = "realizedPL";
}
