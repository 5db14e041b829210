/*
 * Result object constructed with an IPFather that carries a single boolean result, read through
 * isResult and false until setResult is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5046 extends OPFather {
	private static final long serialVersionUID = 1L;
	private boolean result;

	public OP_TRADESERV5046(IPFather father) {
		super(father);
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
