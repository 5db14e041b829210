package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5071 extends OPFather {
	private static final long serialVersionUID = 1L;
	private TOrders4CFD[] orderVec;

	public OP_TRADESERV5071(IPFather father) {
		super(father);
	}

	public TOrders4CFD[] getOrderVec() {
		return orderVec;
	}
}
