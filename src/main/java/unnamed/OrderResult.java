package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/**
 * Outcome of an entry, stop or modify order sent through TradeFacade. Status 0 is accepted (the
 * order is set); a failed request keeps the initial -1 and carries the server's error code and
 * message.
 */
public class OrderResult extends FacadeResult {

	private TOrders4CFD order;

	public TOrders4CFD getOrder() {
		return order;
	}

	public void setOrder(TOrders4CFD order) {
		this.order = order;
	}
}
