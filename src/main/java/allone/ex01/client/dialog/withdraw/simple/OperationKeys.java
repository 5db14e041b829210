/*
 * Setting names and values read from the DepositWithdraw user-settings node to pick the default
 * operation and whether the remit-code row appears.
 */
package allone.ex01.client.dialog.withdraw.simple;

public interface OperationKeys extends allone.ex01.client.config.ui.OperationKeys {
    public final String preferOperationKey = "preferOperation";
    public final String showTradeCodeKey = "showTradeCode";
    public final String depositValue = "deposit";
    public final String withdrawValue = "withdraw";
    
    public final String depositWithdrawNodeName = "DepositWithdraw";
    
}
