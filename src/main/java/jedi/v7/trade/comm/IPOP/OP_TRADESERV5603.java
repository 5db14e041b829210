/*
 * Result object constructed with an IPFather that exposes one Merchandise array through its
 * getter, returned as the held reference.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.Merchandise;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5603 extends OPFather {
	private static final long serialVersionUID = 1L;
	private Merchandise[] merchandiseVec;

	public OP_TRADESERV5603(IPFather father) {
		super(father);
	}

	public Merchandise[] getMerchandiseVec() {
		return merchandiseVec;
	}
}
