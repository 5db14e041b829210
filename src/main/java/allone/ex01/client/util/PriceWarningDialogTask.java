/*
 * Runnable built for an ActionManager.PriceWarningAction that shows the shared PriceWarningDialog
 * from getInstance by making it visible.
 */
package allone.ex01.client.util;

import allone.ex01.client.frame.pricewarning.PriceWarningDialog;

class PriceWarningDialogTask implements Runnable{
	final ActionManager.PriceWarningAction action;

	PriceWarningDialogTask(ActionManager.PriceWarningAction owner){
		super();
		this.action = owner;
	}

	public void run() {
		PriceWarningDialog dialog = PriceWarningDialog.getInstance();
		dialog.setVisible(true);
	}
}
