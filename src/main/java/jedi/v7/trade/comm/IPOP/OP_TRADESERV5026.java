/*
 * Result object constructed with an IPFather that holds one PriceWarning array; an unset array
 * reads as null, which is distinct from an empty array.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5026 extends OPFather {
	private static final long serialVersionUID = 1L;
	private PriceWarning[] priceWarningVec;

	public OP_TRADESERV5026(IPFather father) {
		super(father);
	}

	public PriceWarning[] getPriceWarningVec() {
		return priceWarningVec;
	}

	public void setPriceWarningVec(PriceWarning[] priceWarningVec) {
		this.priceWarningVec = priceWarningVec;
	}
}
