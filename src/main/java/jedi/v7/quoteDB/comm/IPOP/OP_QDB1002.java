/*
 * Extends OPFather with no fields of its own. Its only constructor passes the given IPFather to
 * the superclass.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QDB1002 extends OPFather {
	private static final long serialVersionUID = 1L;

	public OP_QDB1002(IPFather father) {
		super(father);
	}
}
