/*
 * Result object constructed with an IPFather that carries one int result code, zero until
 * setResult is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5110 extends OPFather {
	private static final long serialVersionUID = 1L;
	private int result;

	public OP_TRADESERV5110(IPFather father) {
		super(father);
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
