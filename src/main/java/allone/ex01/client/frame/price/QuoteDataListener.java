/*
 * Callback that receives each quote pushed by a quote source.
 */
package allone.ex01.client.frame.price;

import jedi.v7.quote.common.QuoteData;

public interface QuoteDataListener {
	
	void recQuoteData(QuoteData quote);

}
