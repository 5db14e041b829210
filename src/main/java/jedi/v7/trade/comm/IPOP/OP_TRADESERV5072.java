package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5072 extends OPFather {
	private static final long serialVersionUID = 1L;
	private TOrderHis4CFD[] orderHisVec;

	public OP_TRADESERV5072(IPFather father) {
		super(father);
	}

	public TOrderHis4CFD[] getOrderHisVec() {
		return orderHisVec;
	}
}
