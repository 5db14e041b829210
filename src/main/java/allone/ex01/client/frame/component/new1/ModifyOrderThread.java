/*
 * Modifies the position's linked order from a worker thread. Lots, the trailing gap and the expiry
 * are carried over from the current order, and only the limit and stop prices are replaced. The
 * result goes to the panel's dealWithResult with code 6.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.util.TimeUtil;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountRegistry;
import unnamed.OrderResult;
import unnamed.TradeFacade;

class ModifyOrderThread extends Thread {

	final CommitValidator task;

	final double limitPrice;

	final double stopPrice;

	ModifyOrderThread(CommitValidator task, double limitPrice, double stopPrice) {
		super();
		this.task = task;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
	}

	public void run() {

		// The linked order must be present in the registry, because its stop gap and expiry are
		// read for the request.
		TOrders4CFD order = AccountRegistry.getInstance().getOrder(
				task.parent.panel.openPosition.getCorOrderID());

		OrderResult result = TradeFacade
				.getInstance()
				.modifyOrder(
						task.parent.panel.openPosition.getAccount(),
						task.parent.panel.openPosition.getCorOrderID(),
						task.parent.panel.openPosition.getLots(),
						order.getStopMoveGap(),
						this.limitPrice,
						this.stopPrice,
						order.getExpiryTime() == null ? null : TimeUtil
								.formatToDBTime(order.getExpiryTime()),
						0.0d, 0.0d, false);

		// The operation code 6 is passed unchanged to dealWithResult; PlaceOrderThread passes 2
		// for a new order.
		task.parent.panel.dealWithResult(result, 6);
	}

}
