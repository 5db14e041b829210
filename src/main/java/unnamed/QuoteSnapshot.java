/*
 * Keeps the latest quote per instrument in a concurrent map. replaceAll swaps in a full set unless
 * it is given null. onQuote overwrites that instrument's entry, so a later call always replaces
 * the earlier quote regardless of quote time. The getters return new arrays of the current values
 * or keys.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.quote.common.QuoteData;

public class QuoteSnapshot implements QuoteListener5 {

	private Map quotes = new ConcurrentHashMap();

	public QuoteSnapshot(CacheConfig config) {

	}

	public void replaceAll(QuoteData[] qd) {

		if (qd == null) {
			return;
		}

		quotes.clear();

		for (int i = 0; i < qd.length; i++) {
			String instrument = qd[i].getInstrument();
			quotes.put(instrument, qd[i]);
		}
	}

	public void clear() {
		quotes.clear();
	}

	@Override
	public void onQuote(QuoteData quote) {
		quotes.put(quote.getInstrument(), quote);
	}

	public QuoteData[] getAll() {
		return (QuoteData[]) quotes.values().toArray(new QuoteData[0]);
	}

	public QuoteData getByInstrument(String instrument) {
		return (QuoteData) quotes.get(instrument);
	}

	public String[] getInstruments() {
		return (String[]) quotes.keySet().toArray(new String[0]);
	}

}
