/*
 * Result object constructed with an IPFather that pairs a TOrderHis4CFD record with an
 * Info_TRADESERV1010 snapshot. That snapshot has its own orderHis field of the same type, set
 * separately, so both may be filled or only one.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5102 extends OPFather {
	private static final long serialVersionUID = 1L;
	private TOrderHis4CFD orderHis;
	private Info_TRADESERV1010 info1010;

	public OP_TRADESERV5102(IPFather father) {
		super(father);
	}

	public TOrderHis4CFD getOrderHis() {
		return orderHis;
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setOrderHis(TOrderHis4CFD orderHis) {
		this.orderHis = orderHis;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
