/*
 * Result object constructed with an IPFather that carries an array of ForexDeliveryOrder entries,
 * stored and returned as the same reference and null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5071 extends OPFather {
	private static final long serialVersionUID = 1L;
	private ForexDeliveryOrder[] orderVec;

	public OP_TRADESERV5071(IPFather father) {
		super(father);
	}

	public ForexDeliveryOrder[] getOrderVec() {
		return orderVec;
	}

	public void setOrderVec(ForexDeliveryOrder[] orderVec) {
		this.orderVec = orderVec;
	}
}
