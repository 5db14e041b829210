/*
 * Wraps a single MessageToAccount record; the setter stores the reference and the getter returns
 * it, null before any set.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1014 extends InforFather {
	private static final long serialVersionUID = 1L;
	private MessageToAccount message;

	public MessageToAccount getMessage() {
		return message;
	}

	public void setMessage(MessageToAccount message) {
		this.message = message;
	}
}
