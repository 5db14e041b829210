/*
 * Request data carrying a single uptradeOperatorID string, stored and returned exactly as given
 * and null when never set.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5107 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String uptradeOperatorID;

	public void setUptradeOperatorID(String uptradeOperatorID) {
		this.uptradeOperatorID = uptradeOperatorID;
	}

	public String getUptradeOperatorID() {
		return uptradeOperatorID;
	}
}
