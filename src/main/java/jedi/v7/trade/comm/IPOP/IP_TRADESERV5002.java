package jedi.v7.trade.comm.IPOP;

/**
 * The login of a user at the trade server. The password is its digest salted with the aeid.
 */
public class IP_TRADESERV5002 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String password;

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}
}
