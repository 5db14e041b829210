/*
 * Passes each incoming quote to the dispatcher, the probe client and the document manager; start
 * always returns true and reset does nothing.
 */
package allone.quote.terminal.doc;

import jedi.v7.quote.common.QuoteData;

import unnamed.ProbeClient;

public class QuoteRelay {
	public boolean start(){
		return true;
	}
	
	public void reset(){
	}
	
	public void putQuote(QuoteData quote){
		QuoteDispatcher.getInstance().dispatch(quote);
		
		ProbeClient.getInstance().reportQuote(quote);
		
		QuoteDocManager.getInstance().dispatchQuote(quote);
	}
}
