/*
 * Response built from the request it answers, which is passed to OPFather, carrying a raw list of
 * notik entries. The list starts empty, so the getter returns null only after null has been set.
 */
package jedi.v7.quoteDB.comm.IPOP;

import java.util.ArrayList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QDB5001 extends OPFather {

  public OP_QDB5001(IPFather father) {
    super(father);
  }

	private static final long serialVersionUID = 4898983469209729853L;
	private ArrayList notikList = new ArrayList();

  public ArrayList getNotikList() {
    return notikList;
  }

  public void setNotikList(ArrayList notikList) {
    this.notikList = notikList;
  }

}
