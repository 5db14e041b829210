/*
 * Result object constructed with an IPFather that carries one MessageToAccount rather than an
 * array, held by reference and null until setMessage is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5062 extends OPFather {
	private static final long serialVersionUID = 1L;
	private MessageToAccount message;

	public OP_TRADESERV5062(IPFather father) {
		super(father);
	}

	public MessageToAccount getMessage() {
		return message;
	}

	public void setMessage(MessageToAccount message) {
		this.message = message;
	}
}
