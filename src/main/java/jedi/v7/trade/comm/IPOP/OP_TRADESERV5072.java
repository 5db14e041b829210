/*
 * Result object constructed with an IPFather that carries an array of ForexDeliveryOrderHis
 * entries in orderHisVec, stored and returned as the same reference and null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5072 extends OPFather {
	private static final long serialVersionUID = 1L;
	private ForexDeliveryOrderHis[] orderHisVec;

	public OP_TRADESERV5072(IPFather father) {
		super(father);
	}

	public ForexDeliveryOrderHis[] getOrderHisVec() {
		return orderHisVec;
	}

	public void setOrderHisVec(ForexDeliveryOrderHis[] orderHisVec) {
		this.orderHisVec = orderHisVec;
	}
}
