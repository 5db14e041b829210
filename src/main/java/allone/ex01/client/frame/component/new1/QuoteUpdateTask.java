/*
 * Runnable that hands one quote to the panel's recQuoteData when it is run.
 */
package allone.ex01.client.frame.component.new1;

import jedi.v7.quote.common.QuoteData;

/**
 * Both fields are fixed at construction, so each task delivers exactly the quote it was created
 * with.
 */
class QuoteUpdateTask implements Runnable {

	final QuoteData quote;

	final EditPositionPanel panel;

	QuoteUpdateTask(EditPositionPanel panel, QuoteData quote) {
		super();
		this.panel = panel;
		this.quote = quote;
	}

	public void run() {
		panel.recQuoteData(quote);
	}

}
