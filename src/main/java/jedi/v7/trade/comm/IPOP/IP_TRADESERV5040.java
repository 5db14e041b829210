/*
 * A trade-server request carrying a user name that the sender sets and the receiver reads back.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5040 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
