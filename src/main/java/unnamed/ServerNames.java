/*
 * Constant names for servers, services, and FUN- and DATA- prefixed channels.
 */
package unnamed;

public interface ServerNames {
		/**
		 * 行情服务器
		 */
		public final static String QDB_SERVER = "MTP4-QDB";

		/**
		 * The MTP4- server names share the hyphenated form of QDB_SERVER.
		 */
		public final static String QG_SERVER = "MTP4-QG";
		public final static String TRADE_SERVER = "MTP4-TRADESERVER";
		public final static String FTS_SERVER = "MTP4-FTS";
		public final static String TDB_SERVER = "MTP4-TDB";
		public final static String DEALER_SERVER = "MTP4-DEALERSERVER";
		public final static String ADMIN_SERVER = "MTP4-ADMIN";
		public final static String HIS_SERVER = "MTP4-HISSERVER";
		public final static String UBS_TRADER_SERVER = "MTP4-UBSTRADER";

		/**
		 * This group uses the SERV_MTP4_ form with underscores; the two news names have no MTP4
		 * part.
		 */
		public final static String BANK_INTERFACE_SERVER = "SERV_MTP4_BANKINTERFACE";
		public final static String NEWS_SERVER = "NEWS_SERVER";
		public final static String NEWS_SERVER_SOURCE = "NEWS_SERVER_SOURCE";
		public final static String UPTRADE_SERVER = "SERV_MTP4_UPTRADE";
		public final static String MAIL_SENDER_SERVER = "SERV_MTP4_MAIL_MESSAGE_SENDER";
		public final static String CTRL_SERVER = "SERV_MTP4_CTRL";
		public final static String REPORT_SERVER = "SERV_MTP4_REPORTSERVER";
		public final static String DEPOSIT_SERVER = "SERV_MTP4_DEPOSITSERVER";
		public final static String EBANK_SERVER = "SERV_MTP4_EBANK_SERVER";
		public final static String EBANK_WEB = "SERV_MTP4_EBANK_WEB";
		public final static String EBANK_SERVER_NEW = "SERV_MTP4_EBANK_SERVER_NEW";
		/**
		 * Differs from the group above by lacking the SERV_ prefix.
		 */
		public final static String EXCHANGE_API_SERVER = "MTP4_EXCHANGE_API_SERVER";
		
		/**
		 * Function names, each FUN-MTP4- followed by a suffix.
		 */
		public final static String FUN_TRADE = "FUN-MTP4-TRADE";
		public final static String FUN_QUOTE = "FUN-MTP4-QUOTE";
		public final static String FUN_INFO = "FUN-MTP4-INFO";
		public final static String FUN_DATA = "FUN-MTP4-DATA";
		public final static String FUN_HISDATA = "FUN-MTP4-HISDATA";

		/**
		 * Data names, each DATA-MTP4- followed by a suffix.
		 */
		public final static String DATA_QUOTESTOP = "DATA-MTP4-QUOTESTOP";
		public final static String DATA_DATA = "DATA-MTP4-DATA";
		public final static String DATA_QUOTE = "DATA-MTP4-QUOTE";
		public final static String DATA_INFO = "DATA-MTP4-INFO";

		/**
		 * Separate from BANK_INTERFACE_SERVER.
		 */
		public final static String BANK_SERVER = "SERV_MTP4_BANKSERVER";

		
}
