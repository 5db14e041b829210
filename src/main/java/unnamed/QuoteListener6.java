/*
 * Callback that receives the market data and quote sizes a QuoteSourceBase publishes.
 */
package unnamed;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.QuoteSizeData;

public interface QuoteListener6 {
	void onMarketData(MarketData data);
	void onQuoteSize(QuoteSizeData qsd);
}
