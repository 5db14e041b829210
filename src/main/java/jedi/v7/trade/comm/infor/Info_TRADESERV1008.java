/*
 * Information object extending InforFather that exposes an account number and an int attrID
 * through getters.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1008 extends InforFather {
	private static final long serialVersionUID = 1L;
	private long account;
	private int attrID;

	public long getAccount() {
		return account;
	}

	public int getAttrID() {
		return attrID;
	}
}
