/*
 * Result object constructed with an IPFather that exposes one MerchandiseTrade array through its
 * getter, returned as the held reference.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MerchandiseTrade;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5602 extends OPFather {
	private static final long serialVersionUID = 1L;
	private MerchandiseTrade[] merchandiseTradeVec;

	public OP_TRADESERV5602(IPFather father) {
		super(father);
	}

	public MerchandiseTrade[] getMerchandiseTradeVec() {
		return merchandiseTradeVec;
	}
}
