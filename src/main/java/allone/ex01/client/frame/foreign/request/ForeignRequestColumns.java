/*
 * Column IDs for the foreign delivery order table. The table model, cell renderer and comparator
 * each find a column by comparing its ID with these constants using equals, so one value here is
 * the key in all three places.
 */
package allone.ex01.client.frame.foreign.request;

public interface ForeignRequestColumns {
	String orderId = "OrderId";
	String currencyName = "CurrencyName";
	String ticket = "Ticket";
	String account = "Account";
	String userName = "UserName";
	String userComment = "UserComment";
	String instrument = "Instrument";
	String type = "Type";
	String quotePrice = "QuotePrice";
	String deliveryPrice = "DeliveryPric";
	String sellCcy = "SellCcy";
	String sellAmount = "SellAmount";
	String buyCcy = "BuyCcy";
	String buySell = "BuySell";
	String buyAmount = "BuyAmount";
	String commission = "Commission";
	String state = "State";
	String tradeDay = "TradeDay";
	String tradeTime = "TradeTime";
	String optName = "OptName";
	String optType = "OptType";
	String ipAddress = "IpAddress";
	String description = "Description";
}
