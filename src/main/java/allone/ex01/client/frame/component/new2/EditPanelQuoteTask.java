/*
 * Holds one quote snapshot for an edit position panel, and passes the captured quote to the
 * panel's recQuoteData when run.
 */
package allone.ex01.client.frame.component.new2;

import jedi.v7.quote.common.QuoteData;

class EditPanelQuoteTask implements Runnable {

	final QuoteData quoteData;
	final EditPositionPanel panel;
	EditPanelQuoteTask(final EditPositionPanel panel, final QuoteData data) {
		this.panel = panel;
		this.quoteData = data;
	}
	@Override
	public void run() {
		this.panel.recQuoteData(quoteData);
	}
}
