/*
 * Interface constants holding channel identifier strings, usable unqualified by any implementing
 * class. The FUN and DATA prefixes split them into two families.
 */
package allone.quote.terminal.v01.comm;

public interface ChannelIds {

	final static String	DEALER_SERVER_ID	= "QT01-DEALERSERVER";

	final static String	FUN_TRADE_ID		= "FUN-QT01-TRADE";

	final static String	FUN_QUOTE_ID		= "FUN-QT01-QUOTE";

	final static String	FUN_INFO_ID			= "FUN-QT01-INFO";
	final static String	FUN_DATA_ID			= "FUN-QT01-DATA";

	final static String	FUN_HISDATA_ID		= "FUN-QT01-HISDATA";

	final static String	DATA_QUOTESTOP_ID	= "DATA-QT01-QUOTESTOP";

	final static String	DATA_DATA_ID		= "DATA-QT01-DATA";

	final static String	DATA_QUOTE_ID		= "DATA-QT01-QUOTE";

	final static String	DATA_INFO_ID		= "DATA-QT01-INFO";

}
