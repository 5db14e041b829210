/*
 * Fans each quote out to the document manager, the publishing queue and the database batch, in
 * that order.
 */
package allone.quote.terminal.doc;

import jedi.v7.quote.common.QuoteData;

public class QuoteDispatcher {
	private static QuoteDispatcher instance = new QuoteDispatcher();

	public void dispatch(QuoteData quote){
		QuoteDocManager.getInstance().putQuote(quote);

		QuoteQueueWorker.getInstance().enqueue(quote);
		
		QuoteBatchSender.getInstance().enqueue(quote);
	}

	public static QuoteDispatcher getInstance(){
		return instance;
	}
}
