/*
 * Information object extending InforFather that exposes two operator ID strings, userOperatorID
 * and uptradeOperatorID, through getters.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1007 extends InforFather {
	private static final long serialVersionUID = 1L;
	private String userOperatorID;
	private String uptradeOperatorID;

	public String getUserOperatorID() {
		return userOperatorID;
	}

	public String getUptradeOperatorID() {
		return uptradeOperatorID;
	}
}
