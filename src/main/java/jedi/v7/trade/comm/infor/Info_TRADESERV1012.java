/*
 * Pairs an account ID with one order record and the ID of an order to remove, each set and read
 * through its own plain accessor. order4CFD stays null and toRemoveOrderID 0 until their setters
 * run.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1012 extends InforFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private TOrders4CFD order4CFD;
	private long toRemoveOrderID;

	public long getAccountID() {
		return accountID;
	}

	public TOrders4CFD getOrder4CFD() {
		return order4CFD;
	}

	public long getToRemoveOrderID() {
		return toRemoveOrderID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setOrder4CFD(TOrders4CFD order4CFD) {
		this.order4CFD = order4CFD;
	}

	public void setToRemoveOrderID(long toRemoveOrderID) {
		this.toRemoveOrderID = toRemoveOrderID;
	}
}
