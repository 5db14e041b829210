/*
 * Keeps one HistoricDataSeries per instrument for a single period and routes quotes and queries to
 * it. Series are created only by addHistory, so onQuote ignores instruments never added, and the
 * queries return null for them. Creation goes through putIfAbsent on the concurrent map, so two
 * threads adding the same instrument end up sharing one series.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class HistoricDataManager implements QuoteListener5 {

	private CacheConfig config;

	private ConcurrentHashMap seriesByInstrument = new ConcurrentHashMap();

	private int period;

	public HistoricDataManager(int period, CacheConfig cfg) {
		this.period = period;
		this.config = cfg;
	}

	/**
	 * Each series is cleared before the map is emptied, so code still holding a series sees it
	 * empty and unloaded.
	 */
	public void clearAll() {
		Iterator it = seriesByInstrument.values().iterator();
		while (it.hasNext()) {
			HistoricDataSeries hds = (HistoricDataSeries) it.next();
			hds.clear();
		}

		seriesByInstrument.clear();
	}

	@Override
	public void onQuote(QuoteData quote) {

		String instrument = quote.getInstrument();
		HistoricDataSeries hds = (HistoricDataSeries) seriesByInstrument
				.get(instrument);
		if (hds != null) {
			hds.onQuote(quote);
		}
	}

	/**
	 * Null means the instrument has no series; a series that exists but is not loaded also yields
	 * null from its own getRecent.
	 */
	public List getRecent(String instrument, int num) {
		HistoricDataSeries hds = (HistoricDataSeries) seriesByInstrument
				.get(instrument);
		if (hds == null) {
			return null;
		}

		return hds.getRecent(num);
	}

	public List getHistoryBefore(String instrument, long dataTime,
			int num) {

		HistoricDataSeries hds = (HistoricDataSeries) seriesByInstrument
				.get(instrument);
		if (hds == null) {
			return null;
		}

		return hds.getHistoryBefore(dataTime, num);
	}

	public void addHistory(String instrument, HistoricData[] hdq) {
		HistoricDataSeries histData = (HistoricDataSeries) seriesByInstrument
				.get(instrument);
		if (histData == null) {
			histData = new HistoricDataSeries(instrument, period, config);

			HistoricDataSeries newValue = (HistoricDataSeries) seriesByInstrument
					.putIfAbsent(instrument, histData);
			if (newValue != null) {
				histData = newValue;
			}
		}

		histData.load(hdq);
	}

	public void clearInstrument(String instrument) {

		HistoricDataSeries hds = (HistoricDataSeries) seriesByInstrument
				.get(instrument);
		if (hds != null) {
			hds.clear();
		}
	}

	/**
	 * Unlike clearAll, keeps the series in the map, so a later addHistory reloads the same object
	 * and quotes are taken again after that.
	 */
	public void clearSeries() {

		Iterator it = seriesByInstrument.values().iterator();
		while (it.hasNext()) {
			HistoricDataSeries hds = (HistoricDataSeries) it.next();
			hds.clear();
		}

	}

}
