/*
 * Pairs an account ID with one MarginCall record, stored and returned by reference through plain
 * accessors; marginCall is null and accountID 0 until set.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1013 extends InforFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private MarginCall marginCall;

	public long getAccountID() {
		return accountID;
	}

	public MarginCall getMarginCall() {
		return marginCall;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setMarginCall(MarginCall marginCall) {
		this.marginCall = marginCall;
	}
}
