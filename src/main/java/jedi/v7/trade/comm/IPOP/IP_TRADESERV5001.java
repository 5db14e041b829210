/*
 * A trade-server request carrying only a first login time, stored as a long.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5001 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long firstLoginTime;

	public long getFirstLoginTime() {
		return firstLoginTime;
	}
}
