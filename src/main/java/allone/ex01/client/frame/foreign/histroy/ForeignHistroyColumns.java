/*
 * Column IDs shared by the history table model, its renderer and its row comparator. Interface
 * fields are implicitly public static final. Each value is a key that the three classes match with
 * equals, not a header text, so changing one value changes the ID for all three together. The
 * model pairs each ID with a Lang label for display.
 */
package allone.ex01.client.frame.foreign.histroy;

public interface ForeignHistroyColumns
{
	String ORDER_ID_COLUMN	="OrderId";
	String CURRENCY_NAME_COLUMN="CurrencyName";	
	String TICKET_COLUMN	="Ticket";		
	String ACCOUNT_COLUMN	="Account";			
	String USER_NAME_COLUMN	="UserName";		
	String USER_COMMENT_COLUMN	="UserComment";	
	String INSTRUMENT_COLUMN	="Instrument";	
	String TYPE_COLUMN	="Type";		
	String QUOTE_PRICE_COLUMN	="QuotePrice";		
	String DELIVERY_PRICE_COLUMN	="DeliveryPrice";
	String SELL_CCY_COLUMN	="SellCcy";			
	String SELL_AMOUNT_COLUMN	="SellAmount";
	String BUY_CCY_COLUMN	="BuyCcy";			
	String BUY_AMOUNT_COLUMN	="BuyAmount";		
	String COMMISSION_COLUMN	="Commission";		
	String STATE_COLUMN	="State";		
	String TRADE_DAY_COLUMN	="TradeDay";			
	String TRADE_TIME_COLUMN	="TradeTime";		
	String OPT_NAME_COLUMN	="OptName";			
	String OPT_TYPE_COLUMN	="OptType";			
	String IP_ADDRESS_COLUMN	="IpAddress";		
	String DESCRIPTION_COLUMN	="Description";	       
	String DELIVERY_DEALER_COLUMN 	="DeliveryDealer";  
	String DELIVERY_TIME_COLUMN  	="DeliveryTime";     
	String DELIVERY_IP_COLUMN 	="DeliveryIp";      
}
