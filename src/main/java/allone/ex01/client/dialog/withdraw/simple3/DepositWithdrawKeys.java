/*
 * Holds the setting keys and values for the user's DepositWithdraw settings node. The form panel
 * parses that node's Param entries with these keys to choose the default operation and whether to
 * show the trade code.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.config.ui.OperationKeys;

/**
 * 当前用户自定义设置的关键词
 */
public interface DepositWithdrawKeys extends OperationKeys {
	
	// preferOperation标示当前默认的操作是入金还是出金
	public static final String PREFER_OPERATION = "preferOperation";
	// showTradeCode表示是否显示国际机构代码
	public static final String SHOW_TRADE_CODE = "showTradeCode";
	public static final String DEPOSIT_VALUE = "deposit";
	public static final String WITHDRAW_VALUE = "withdraw";
	
	public static final String DEPOSIT_WITHDRAW_NODE = "DepositWithdraw";
}
