package allone.ex01.client.util;

import allone.ex01.client.dialog.TradeDialog;

class OptionTradeDialogTask1 implements Runnable{
	final ActionManager.MKTTradeAction outerClass;

	OptionTradeDialogTask1(ActionManager.MKTTradeAction owner){
		super();
		outerClass = owner;
	}

	public void run() {
		TradeDialog.showOptionTradeDialog(1);		
	}
}
