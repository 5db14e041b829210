/*
 * Result object constructed with an IPFather that pairs one TOrders4CFD order with an
 * Info_TRADESERV1010 snapshot; unlike the order array inside that snapshot, the order here is a
 * single object, null until setOrder is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5104 extends OPFather {
	private static final long serialVersionUID = 1L;
	private TOrders4CFD order;
	private Info_TRADESERV1010 info1010;

	public OP_TRADESERV5104(IPFather father) {
		super(father);
	}

	public TOrders4CFD getOrder() {
		return order;
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setOrder(TOrders4CFD order) {
		this.order = order;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
