/*
 * Defines string keys that name dictionary categories for the server, terminal and
 * request-function lookups.
 */
package unnamed;

public class ServiceCodes {
	/** 当前业务的服务器端字典分类键值 */
	public static final String TRADE_SERVER_DCODE = "SERV_DCODE_TRADESERVER";
	
	
	/** 当前业务的终端字典分类键值 */
	public static final String TERMINAL_DCODE = "SERV_DCODE_TERMINAL";
	
	
	/** 当前业务的请求功能字典分类键值 */
	public static final String TRADE_FUNCTION_DCODE = "FUN_DCODE_TRADE";
	
	
	/** 当前业务的请求功能字典分类键值 */
	public static final String DATA_FUNCTION_DCODE = "FUN_DCODE_DATA";
}
