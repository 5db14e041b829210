package allone.ex01.client.util;

import allone.ex01.client.frame.pricewarning.PriceWarningDialog;

class PriceWarningDialogTask implements Runnable{
	final ActionManager$8 outerClass;

	PriceWarningDialogTask(ActionManager$8 owner){
		super();
		this.outerClass = owner;
	}

	public void run() {
		PriceWarningDialog dialog = PriceWarningDialog.getInstance();
		dialog.setVisible(true);
	}
}
