/*
 * A trade-server request carrying an account and a digist byte array. The setter keeps the array
 * by reference, without copying it.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5046 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;
	private byte[] digist;

	public void setAccount(long account) {
		this.account = account;
	}

	public void setDigist(byte[] digist) {
		this.digist = digist;
	}

	public long getAccount() {
		return account;
	}

	public byte[] getDigist() {
		return digist;
	}
}
