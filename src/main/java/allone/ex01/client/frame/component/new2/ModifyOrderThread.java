/*
 * Modifies the order linked to an edited position on a background thread, then passes the result
 * to the panel's dealWithResult with code 6.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.util.TimeUtil;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountRegistry;
import unnamed.OrderResult;
import unnamed.TradeFacade;

class ModifyOrderThread extends Thread {
	final double limitPrice;
	final double stopPrice;
	final EditPositionRunnable parent;
	ModifyOrderThread(EditPositionRunnable parent, double limitPrice, double stopPrice) {
		this.parent = parent;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
	}
	@Override
	public void run() {
		// The stored order supplies the stop move gap and expiry that are sent back unchanged; the
		// lots come from the position.
		final TOrders4CFD order = AccountRegistry.getInstance().getOrder(Long.valueOf(this.parent.handler.panel.openPosition.getCorOrderID()));
		// A null expiry is sent as null; any other expiry is formatted as a database time string
		// first.
		final OrderResult result = TradeFacade.getInstance()
				.modifyOrder(this.parent.handler.panel.openPosition.getAccount(),
						this.parent.handler.panel.openPosition.getCorOrderID(),
						this.parent.handler.panel.openPosition.getLots(), order.getStopMoveGap(),
						this.limitPrice, 
						this.stopPrice,
						order.getExpiryTime() == null ? null
								: TimeUtil.formatToDBTime(order.getExpiryTime()), 0, 0, false);
		
		this.parent.handler.panel.dealWithResult(result, 6);
	}
}
