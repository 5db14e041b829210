/*
 * A trade-server request carrying a single messageGuid String, stored and returned as given with
 * no format check.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5062 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String messageGuid;

	public void setMessageGuid(String messageGuid) {
		this.messageGuid = messageGuid;
	}

	public String getMessageGuid() {
		return messageGuid;
	}
}
