/*
 * Response with no payload of its own; its only content is what OPFather builds from the request
 * passed in.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QDB7003 extends OPFather {
	private static final long serialVersionUID = 2235845370309101174L;

	public OP_QDB7003(IPFather father) {
		super(father);
	}
}
