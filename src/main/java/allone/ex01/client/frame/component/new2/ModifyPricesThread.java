/*
 * Places limit and stop prices for a position with no linked order through placeTrailingStop on a
 * background thread, then passes the result to dealWithResult with code 2.
 */
package allone.ex01.client.frame.component.new2;

import unnamed.OrderResult;
import unnamed.TradeFacade;

class ModifyPricesThread extends Thread {
	final double limitPrice;
	final double stopPrice;
	final EditPositionRunnable parent;
	ModifyPricesThread(EditPositionRunnable parent, double limitPrice, double stopPrice) {
		this.parent = parent;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
	}
	@Override
	public void run() {
		// The direction flag is true when the position's buy/sell field is 0, and the position's
		// ticket links the request to that position.
		final OrderResult result = TradeFacade.getInstance()
				.placeTrailingStop(this.parent.handler.panel.openPosition.getAccount(),
						this.parent.handler.panel.openPosition.getInstrument(),
						this.parent.handler.panel.openPosition.getBuySell() == 0,
						this.limitPrice,
						this.stopPrice,
						0,
						false, this.parent.handler.panel.openPosition.getTicket(),
						null);
		
		final int isBuy = this.parent.handler.panel.openPosition.getBuySell() == 0 ? 1 : 0;
		this.parent.handler.panel.dealWithResult(result, 2);
	}
}
