/*
 * Runnable that holds one QuoteData and the edit panel, and passes the quote to the panel's
 * recQuoteData when run.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;

class QuoteDataTask implements Runnable{
	
	final QuoteData quoteData;
	final EditOrderPanel panel;
	
	QuoteDataTask(EditOrderPanel panel, QuoteData quoteData){
		this.panel = panel;
		this.quoteData = quoteData;
	}

	@Override
	public void run() {
		panel.recQuoteData(quoteData);
	}
}
