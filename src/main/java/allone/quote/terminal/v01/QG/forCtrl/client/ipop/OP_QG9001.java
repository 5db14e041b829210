/*
 * Subclass of OPFather4QT that only forwards its IPFather4QT argument to the parent constructor
 * and adds no state.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG9001 extends OPFather4QT {

	private static final long	serialVersionUID	= 7993178704872625539L;

	public OP_QG9001(IPFather4QT _ip) {
		super(_ip);
	}

}
