/*
 * Places a new trailing-stop order tied to the position's ticket from a worker thread. It uses the
 * validated limit and stop prices and the guaranteed flag, then hands the result to the panel with
 * code 2.
 */
package allone.ex01.client.frame.component.new1;

import unnamed.OrderResult;
import unnamed.TradeFacade;

class PlaceOrderThread extends Thread {

	final CommitValidator task;

	final double limitPrice;

	final double stopPrice;

	final boolean guaranteed;

	PlaceOrderThread(CommitValidator task, double limitPrice, double stopPrice,
			boolean guaranteed) {
		super();
		this.task = task;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.guaranteed = guaranteed;
	}

	public void run() {

		// The direction argument is true when the position's buySell is 0.
		OrderResult result = TradeFacade.getInstance().placeTrailingStop(
				task.parent.panel.openPosition.getAccount(),
				task.parent.panel.openPosition.getInstrument(),
				task.parent.panel.openPosition.getBuySell() == 0,
				this.limitPrice, this.stopPrice, 0, this.guaranteed,
				task.parent.panel.openPosition.getTicket(), null);

		task.parent.panel.dealWithResult(result, 2);
	}

}
