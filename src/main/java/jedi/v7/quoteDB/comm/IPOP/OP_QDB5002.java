/*
 * Response built from the request it answers, which goes to OPFather's constructor, carrying one
 * ExtraLastNotikData object. That object is null until set, so readers must handle a response that
 * never received one.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quoteDB.service.comm.ExtraLastNotikData;

public class OP_QDB5002 extends OPFather {

  public OP_QDB5002(IPFather father) {
    super(father);
  }

	private static final long serialVersionUID = -5155276424874972728L;
	private ExtraLastNotikData extraLastNotikData;

  public ExtraLastNotikData getExtraLastNotikData() {
    return extraLastNotikData;
  }

  public void setExtraLastNotikData(ExtraLastNotikData extraLastNotikData) {
    this.extraLastNotikData = extraLastNotikData;
  }

}
