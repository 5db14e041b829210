package unnamed;

import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;

/**
 * Outcome of closing tickets against each other through TradeFacade. Status 0 is done (the order
 * history, with the closed tickets, is set); a failed request keeps the initial -1 and carries
 * the server's error code and message.
 */
public class CloseResult extends FacadeResult {

	private TOrderHis4CFD orderHistory;

	public TOrderHis4CFD getOrderHistory() {
		return orderHistory;
	}

	public void setOrderHistory(TOrderHis4CFD orderHistory) {
		this.orderHistory = orderHistory;
	}
}
