package allone.ex01.client.util;

import allone.ex01.client.dialog.TradeDialog;

class OptionTradeDialogTask1 implements Runnable{
	final ActionManager$10 outerClass;

	OptionTradeDialogTask1(ActionManager$10 owner){
		super();
		outerClass = owner;
	}

	public void run() {
		TradeDialog.showOptionTradeDialog(1);		
	}
}
