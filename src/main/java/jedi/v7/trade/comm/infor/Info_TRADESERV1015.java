/*
 * Wraps a single PriceWarning record, stored by reference by the setter and returned unchanged by
 * the getter, null until set.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1015 extends InforFather {
	private static final long serialVersionUID = 1L;
	private PriceWarning priceWarning;

	public PriceWarning getPriceWarning() {
		return priceWarning;
	}

	public void setPriceWarning(PriceWarning priceWarning) {
		this.priceWarning = priceWarning;
	}
}
