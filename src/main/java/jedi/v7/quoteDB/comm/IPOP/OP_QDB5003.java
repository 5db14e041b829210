/*
 * Response built from its request through OPFather, carrying a raw list that starts empty. setList
 * swaps in the caller's list rather than copying it.
 */
package jedi.v7.quoteDB.comm.IPOP;

import java.util.ArrayList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QDB5003 extends OPFather {
	private static final long serialVersionUID = -3710271678034758245L;
	private ArrayList list = new ArrayList();

	public OP_QDB5003(IPFather father) {
		super(father);
	}

	public ArrayList getList() {
		return list;
	}

	public void setList(ArrayList list) {
		this.list = list;
	}

}
