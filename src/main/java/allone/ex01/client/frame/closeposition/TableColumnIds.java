/*
 * Column tags shared by the model, renderer and comparator, which match on them with equals.
 * reasonColumn is not in the model's column list and has no branch in either the renderer or the
 * comparator.
 */
package allone.ex01.client.frame.closeposition;

public interface TableColumnIds {
	public static String ticketColumn = "Ticket";
	public static String instrumentColumn = "Instrument";
	public static String tradeTypeColumn = "TradeType";
	public static String lotsColumn = "Lots";
	public static String openPriceColumn = "OpenPrice";
	public static String closePriceColumn = "ClosePrice";
	public static String commisionColumn = "Commision";
	public static String rolloverColumn = "Rollover";
	public static String profitLossColumn = "ProfitLoss";
	public static String closeTimeColumn = "CloseTime";
	public static String reasonColumn = "Reason";
	public static String openTimeColumn = "OpenTime";
}
