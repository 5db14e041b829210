/*
 * Keeps one TikValueSeries per instrument and routes quotes and tick queries to it. configure must
 * run before the first addTicks, since each new series keeps the config held at that moment.
 * Series are created only by addTicks, using putIfAbsent so concurrent adds share one series.
 * Quotes for other instruments are ignored, and queries for them return null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.TikValue;

public class TikValueManager implements QuoteListener5 {

	private ConcurrentHashMap seriesByInstrument = new ConcurrentHashMap();

	private CacheConfig config;

	@Override
	public void onQuote(QuoteData quote) {
		String instrument = quote.getInstrument();

		TikValueSeries series = (TikValueSeries) seriesByInstrument
				.get(instrument);
		if (series != null) {
			series.onQuote(quote);
		}
	}

	/**
	 * Always returns true; series created earlier keep the config they were built with.
	 */
	public boolean configure(CacheConfig config) {
		this.config = config;

		return true;
	}

	/**
	 * Empties and unloads every series but keeps them in the map; resetAll does the same.
	 */
	public void clearAll() {
		Iterator it = seriesByInstrument.values().iterator();
		while (it.hasNext()) {
			TikValueSeries tvs = (TikValueSeries) it.next();
			tvs.clear();
		}
	}

	/**
	 * Null when the instrument has no series, and also when its series is not loaded.
	 */
	public List getTicks(String instrument, boolean ascending,
			int minCount) {
		TikValueSeries tvs = (TikValueSeries) seriesByInstrument
				.get(instrument);
		if (tvs == null) {
			return null;
		}

		return tvs.getTicks(ascending, minCount);
	}

	public List getTicksBefore(String instrument, boolean ascending,
			int minCount, long tikTime) {
		TikValueSeries tvs = (TikValueSeries) seriesByInstrument
				.get(instrument);
		if (tvs == null) {
			return null;
		}

		return tvs.getTicksBefore(ascending, minCount, tikTime);
	}

	public void addTicks(String instrument, TikValue[] values) {
		TikValueSeries tvs = (TikValueSeries) seriesByInstrument
				.get(instrument);
		if (tvs == null) {
			tvs = new TikValueSeries(instrument, config);

			TikValueSeries newValue = (TikValueSeries) seriesByInstrument
					.putIfAbsent(instrument, tvs);
			if (newValue != null) {
				tvs = newValue;
			}
		}

		tvs.load(values);
	}

	public void clearInstrument(String instrument) {
		TikValueSeries tvs = (TikValueSeries) seriesByInstrument
				.get(instrument);
		if (tvs != null) {
			tvs.clear();
		}
	}

	public void resetAll() {
		Iterator it = seriesByInstrument.values().iterator();
		while (it.hasNext()) {
			TikValueSeries tvs = (TikValueSeries) it.next();
			tvs.clear();
		}
	}
}
