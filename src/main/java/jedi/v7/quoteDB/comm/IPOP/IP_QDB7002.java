/*
 * Request message wrapping one ExtraLastNotikData object on top of QuoteDBIPFather's fields. The
 * object is null until the setter stores a reference.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.quoteDB.service.comm.ExtraLastNotikData;

public class IP_QDB7002 extends QuoteDBIPFather {

	private static final long serialVersionUID = 3651388644708742663L;
	private ExtraLastNotikData extraLastNotikData;

	public ExtraLastNotikData getExtraLastNotikData() {
		return extraLastNotikData;
	}

	public void setExtraLastNotikData(ExtraLastNotikData extraLastNotikData) {
		this.extraLastNotikData = extraLastNotikData;
	}

}
