/*
 * Request message wrapping one ExtraNotikData object, which stays null until set; the setter
 * stores the reference it is given.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.quoteDB.service.comm.ExtraNotikData;

public class IP_QDB7001 extends QuoteDBIPFather {
	private static final long serialVersionUID = 7798995979979469324L;
	private ExtraNotikData extraNotikData;

	public ExtraNotikData getExtraNotikData() {
		return extraNotikData;
	}
	public void setExtraNotikData(ExtraNotikData extraNotikData) {
		this.extraNotikData = extraNotikData;
	}

}
