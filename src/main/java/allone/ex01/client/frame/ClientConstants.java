/*
 * Groups shared string constants for the client frames: short lowercase keys such as "order" or
 * "openposition", and XML file names. FrameKeys extends this interface, so anything that uses
 * FrameKeys sees these constants under that name as well.
 */
package allone.ex01.client.frame;

public interface ClientConstants {
	String NO_COMMISSION_COL_KEY = "NoCommissionCol";
	String NORMAL_KEY = "Normal";
	String PRICE_KEY = "price";
	String NEW_KEY = "new";
	String HOT_MKT_KEY = "hotmkt";

	String RECENT_TRADE_KEY = "recenttrade";
	String FOCUS_MKT_KEY = "focusmkt";

	String OPEN_POSITION_KEY = "openposition";
	String ACCOUNT_SUMMARY_KEY = "accountsummary";

    String ORDER_KEY = "order";

    String ACCOUNT_KEY = "account";

	String MESSAGE_KEY = "message";

    String PRICE_WARNING_KEY = "pricewarning";
	
	String CLOSED_POSITION_KEY = "closedposition";
	
	String OPEN_POS_SUMMARY_KEY = "openpossuummary";
	
	String FUND_ACCOUNT_STREAM_KEY = "fundaccountstream";
	String FUND_ACCOUNT_SUMMARY_KEY = "fundaccountsummary";
	String ACCOUNT_STREAM_KEY = "accountstream";
	
	/**
	 * The summary, closed-position and open-position files each come as a full file and a
	 * "_Simple" file; the stream, order and fund-account files come as one file each.
	 */
	String ACCOUNT_SUMMARY_XML = "AccountSummary.xml";
	String ACCOUNT_SUMMARY_SIMPLE_XML = "AccountSummary_Simple.xml";
	
	String ACCOUNT_STREAM_XML = "AccountStream.xml";
	
	String CLOSED_POSITION_XML = "ClosedPosition.xml";
	String CLOSED_POSITION_SIMPLE_XML = "ClosedPosition_Simple.xml";
	
	String OPEN_POSITION_XML = "OpenPosition.xml";
	String OPEN_POSITION_SIMPLE_XML = "OpenPosition_Simple.xml";
	
	String OPEN_ORDER_XML = "OpenOrder.xml";
	
	// 资金帐号流水帐
	String FUND_ACC_STREAM_XML = "FundAccStream.xml";
	
	// 资金帐号摘要
	String FUND_ACC_SUMMARY_XML = "FundAccSummary.xml";
	
	/**
	 * Holds the account stream file name without its ".xml" extension.
	 */
	String ACCOUNT_STREAM_NAME = "AccountStream";
}
