/*
 * Callbacks that ConnectionManager uses to hand over each quote and gateway info message, and to
 * report a session that connected or was found lost.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

public interface QuoteGatewayListener {

	public void onQuote(QuoteData quote);
	
	public void onGatewayInfo(QuoteGateWayInforFather infor);
	
	public void onConnected(CqtsNode node);
	
	public void onDisconnected(CqtsNode node);
	
	
}
