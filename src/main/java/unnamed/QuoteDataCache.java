/*
 * Thin wrapper over a QuoteSnapshot that load creates. load must run before any other method,
 * because the snapshot field is null until then. Each load replaces the previous snapshot and its
 * quotes.
 */
package unnamed;

import jedi.v7.quote.common.QuoteData;

public class QuoteDataCache implements QuoteListener5 {

	private QuoteSnapshot snapshot;

	@Override
	public void onQuote(QuoteData quote) {
		snapshot.onQuote(quote);
	}

	public boolean load(CacheConfig config, QuoteData[] quotes) {
		snapshot = new QuoteSnapshot(config);
		snapshot.replaceAll(quotes);
		return true;
	}

	public void clear() {
		snapshot.clear();
	}

	public QuoteData[] getAll() {
		return snapshot.getAll();
	}

	public QuoteData getByInstrument(String instrument) {
		return snapshot.getByInstrument(instrument);
	}

	public String[] getInstruments() {
		return snapshot.getInstruments();
	}
}
