/*
 * Result object constructed with an IPFather, which it passes on to OPFather, carrying an int
 * resultStatus and a double value; both stay zero until their setters are called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV3001 extends OPFather {
	private static final long serialVersionUID = 1L;
	private int resultStatus;
	private double value;

	public OP_TRADESERV3001(IPFather father) {
		super(father);
	}

	public int getResultStatus() {
		return resultStatus;
	}

	public double getValue() {
		return value;
	}

	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
