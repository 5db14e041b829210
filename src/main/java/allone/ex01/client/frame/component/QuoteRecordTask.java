/*
 * Runnable that hands its captured quote to the edit panel's recQuoteData when run.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;

class QuoteRecordTask implements Runnable {
	final QuoteData data;
	final EditPositionPanel panel;

	QuoteRecordTask(EditPositionPanel panel, QuoteData data) {
		this.panel = panel;
		this.data = data;
	}

	public void run() {
		panel.recQuoteData(data);
	}
}
