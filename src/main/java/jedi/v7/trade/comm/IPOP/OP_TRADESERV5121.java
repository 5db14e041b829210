/*
 * Result object constructed with an IPFather whose only payload is an Info_TRADESERV1010 snapshot;
 * it has the same shape as OP_TRADESERV5105 but is a distinct type.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5121 extends OPFather {
	private static final long serialVersionUID = 1L;
	private Info_TRADESERV1010 info1010;

	public OP_TRADESERV5121(IPFather father) {
		super(father);
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
