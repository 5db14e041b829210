/*
 * Result object constructed with an IPFather that carries one PriceWarning named
 * addedPriceWarning, held by reference and null until set; it is the same type that
 * IP_TRADESERV5106 takes in toAddPW.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5106 extends OPFather {
	private static final long serialVersionUID = 1L;
	private PriceWarning addedPriceWarning;

	public OP_TRADESERV5106(IPFather father) {
		super(father);
	}

	public PriceWarning getAddedPriceWarning() {
		return addedPriceWarning;
	}

	public void setAddedPriceWarning(PriceWarning addedPriceWarning) {
		this.addedPriceWarning = addedPriceWarning;
	}
}
