/*
 * Result object constructed with an IPFather that carries an array of MessageToAccount entries;
 * the array is kept by reference and is null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5061 extends OPFather {
	private static final long serialVersionUID = 1L;
	private MessageToAccount[] messages;

	public OP_TRADESERV5061(IPFather father) {
		super(father);
	}

	public MessageToAccount[] getMessages() {
		return messages;
	}

	public void setMessages(MessageToAccount[] messages) {
		this.messages = messages;
	}
}
