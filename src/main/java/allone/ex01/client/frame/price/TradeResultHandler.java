/*
 * Shows a trade result on the event thread. Status 0 closes the confirm dialog and opens a result
 * view; any other status shows the localized error for its code.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientLanguageCaptain;

import unnamed.ActionResult;

class TradeResultHandler implements Runnable {
	
	final ActionResult result;
	final int resultType;
	final TradeConfirmDialog dialog;

	TradeResultHandler(TradeConfirmDialog dialog, ActionResult result, int resultType) {
		this.dialog = dialog;
		this.result = result;
		this.resultType = resultType;
	}

	@Override
	public void run() {
		// A null result does nothing.
		if(result != null) {
			switch(result.getStatus()) {
				case 0: 
					// Disposing first drops the quote listener before the result dialog appears.
					this.dialog.dispose();
					this.dialog.switchToTradeResultPanel(result, this.resultType);
					break;
				default: 
					String message = ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
					this.dialog.showError(result.getErrorCode(), message);
					break;
			}
		}
	}

}
