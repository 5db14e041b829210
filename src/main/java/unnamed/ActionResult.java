package unnamed;

import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;

/**
 * Outcome of a market order sent through TradeFacade. Status 0 is accepted (the order history is
 * set), 1 is price changed (the new market price is set); a failed request keeps the initial -1
 * and carries the server's error code and message.
 */
public class ActionResult extends FacadeResult {

	private TOrderHis4CFD orderHistory;

	private double newMarketPrice;

	public TOrderHis4CFD getOrderHistory() {
		return orderHistory;
	}

	public void setOrderHistory(TOrderHis4CFD orderHistory) {
		this.orderHistory = orderHistory;
	}

	public void setNewMarketPrice(double newMarketPrice) {
		this.newMarketPrice = newMarketPrice;
	}
}
