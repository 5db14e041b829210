/*
 * Request data with a title string and a context string, each stored and read back unchanged and
 * null until set.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5115 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String title;
	private String context;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getTitle() {
		return title;
	}

	public String getContext() {
		return context;
	}
}
