/*
 * Runs the trade operator update for the panel's current message ID on a separate thread, which
 * ConfirmButtonListener starts after a click.
 */
package allone.ex01.client.frame.component.new2;

import unnamed.TradeFacade;

class CancelMessageThread extends Thread {
	final ConfirmButtonListener parent;
	CancelMessageThread(ConfirmButtonListener parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		TradeFacade.getInstance().updateTradeOperator(this.parent.panel.messageID);
	}
}
