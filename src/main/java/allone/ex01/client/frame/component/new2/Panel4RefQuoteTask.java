/*
 * Holds one quote for a LimitStopPriceSetPanel_4refInst and passes it to that panel's recQuoteData
 * when run.
 */
package allone.ex01.client.frame.component.new2;

import jedi.v7.quote.common.QuoteData;

class Panel4RefQuoteTask implements Runnable {

	final QuoteData quoteData;
	final LimitStopPriceSetPanel_4refInst panel;
	Panel4RefQuoteTask(final LimitStopPriceSetPanel_4refInst panel, final QuoteData data) {
		this.panel = panel;
		this.quoteData = data;
	}
	@Override
	public void run() {
		this.panel.recQuoteData(quoteData);
	}
}
