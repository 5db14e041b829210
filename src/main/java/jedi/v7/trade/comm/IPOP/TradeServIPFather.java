package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Base of the requests to the trade server. The CSTS gateway fills in who submits a request,
 * its trade type and the client's IP address before relaying it.
 */
public class TradeServIPFather extends IPFather {
	private static final long serialVersionUID = 1L;
	private String aeid;
	private String submitOperatorName;
	private int submitTradeType;
	private String IPAddress;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public void setSubmitOperatorName(String submitOperatorName) {
		this.submitOperatorName = submitOperatorName;
	}

	public void setSubmitTradeType(int submitTradeType) {
		this.submitTradeType = submitTradeType;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}

	public String getSubmitOperatorName() {
		return submitOperatorName;
	}

	public String getIPAddress() {
		return IPAddress;
	}
}
