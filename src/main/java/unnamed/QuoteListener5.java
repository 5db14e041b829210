/*
 * Callback for each incoming quote; the caches and series in this package implement it.
 */
package unnamed;

import jedi.v7.quote.common.QuoteData;

public interface QuoteListener5 {

	public void onQuote(QuoteData quote);

}
