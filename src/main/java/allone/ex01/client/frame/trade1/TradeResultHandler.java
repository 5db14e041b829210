/*
 * Applies a close result to the hedge panel. Status 0 switches to the result panel for the given
 * action type, any other status shows the localized error label with its code, and a null result
 * does nothing.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientLanguageCaptain;

import unnamed.CloseResult;

class TradeResultHandler implements Runnable {

	final CloseResult result;
	final int actionType;
	final TradeHedgePanel hedgePanel;

	TradeResultHandler(TradeHedgePanel hedgePanel, CloseResult result,
			int actionType) {
		super();
		this.hedgePanel = hedgePanel;
		this.result = result;
		this.actionType = actionType;
	}

	public void run() {
		if (result != null) {
			switch (result.getStatus()) {
			case 0:
				hedgePanel.switchToTradeResultPanel(result, actionType);
				break;
			// Every non-zero status is treated as an error, and the message comes from the error
			// code, not from the status.
			default:
				String errorInfo = ClientLanguageCaptain
						.getErrorCodeLabel(result.getErrorCode());
				hedgePanel.showError(result.getErrorCode(), errorInfo);
			}
		}
	}

}
