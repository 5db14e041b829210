/*
 * Runnable built for an ActionManager.CMDTradeAction that opens the option trade dialog, passing
 * TradeDialog.PreferPanel_OpenOrderCmd.
 */
package allone.ex01.client.util;

import allone.ex01.client.dialog.TradeDialog;

class OptionTradeDialogTask2 implements Runnable{
	final ActionManager.CMDTradeAction action;

	OptionTradeDialogTask2(ActionManager.CMDTradeAction owner){
		super();
		action = owner;
	}

	public void run() {
		TradeDialog.showOptionTradeDialog(TradeDialog.PreferPanel_OpenOrderCmd);
	}
}
