/*
 * Names the user-settings node and the Param names and values that the withdraw panel reads to
 * decide its preferred operation and whether the remit code row appears.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.config.ui.OperationKeys;

/**
 * Keys of the deposit/withdraw settings node.
 * 
 */
public interface WithdrawConfigKeys extends OperationKeys{
	
	String PREFER_OPERATION_KEY = "preferOperation" ;	//deposit/withdraw
	String SHOW_TRADE_CODE_KEY = "showTradeCode" ;
	
	String DEPOSIT_VALUE = "deposit" ;
	String WITHDRAW_VALUE = "withdraw" ;
	
	String DEPOSIT_WITHDRAW_NODE = "DepositWithdraw" ;
}
