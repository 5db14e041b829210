/*
 * Thread that clears JEDIUIUtil.reqQuote and then subscribes, through TradeFacade, to quotes for
 * JEDIUIUtil's display instruments.
 */
package allone.ex01.client.util;

import unnamed.TradeFacade;

final class QuoteRequestThread extends Thread{
	public void run() {
		JEDIUIUtil.reqQuote = false;
		TradeFacade.getInstance().subscribeQuotes(JEDIUIUtil.getDisplayInstruments(), true);
	}	
}
