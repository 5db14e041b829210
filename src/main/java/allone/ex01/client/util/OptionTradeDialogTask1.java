/*
 * Runnable built for an ActionManager.MKTTradeAction that opens the option trade dialog, passing
 * TradeDialog.PreferPanel_Trade.
 */
package allone.ex01.client.util;

import allone.ex01.client.dialog.TradeDialog;

class OptionTradeDialogTask1 implements Runnable{
	final ActionManager.MKTTradeAction action;

	OptionTradeDialogTask1(ActionManager.MKTTradeAction owner){
		super();
		action = owner;
	}

	public void run() {
		TradeDialog.showOptionTradeDialog(TradeDialog.PreferPanel_Trade);		
	}
}
