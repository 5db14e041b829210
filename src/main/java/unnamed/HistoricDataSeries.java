/*
 * Holds one instrument's historic data for one period: latest is the newest entry, which quotes
 * update, and history holds older entries newest first. load sorts the given array descending,
 * keeps the first as latest and the rest as history, and marks the series loaded. Until then
 * onQuote ignores quotes and the getters return null. When the shared builder turns a quote into a
 * new entry, the previous latest moves to the head of history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class HistoricDataSeries implements QuoteListener5 {

	/**
	 * Static, so every series shares one builder instance.
	 */
	private static jedi.v7.quote.common.HistoricDataBuilder quoteCalculator = new jedi.v7.quote.common.HistoricDataBuilder();

	private String instrument;

	private int period;

	private CacheConfig config;

	private HistoricData latest;

	private LinkedList history = new LinkedList();

	private boolean loaded;

	public HistoricDataSeries(String instrument, int period, CacheConfig cfg) {
		this.instrument = instrument;
		this.period = period;
		this.config = cfg;
	}

	public synchronized void load(HistoricData[] hdq) {

		// A null or empty array leaves the current data and loaded flag unchanged.
		if (hdq == null || hdq.length == 0) {
			return;
		}

		HistoricData[] hds = hdq;

		history.clear();

		// Sorts the caller's array in place.
		Arrays.sort(hds, new HistoricDataComparator(this));
		latest = hds[0];
		for (int i = 1; i < hds.length; i++) {
			history.addLast(hds[i]);
		}

		loaded = true;
	}

	public synchronized void clear() {
		latest = null;
		history.clear();
		loaded = false;
	}

	public String getInstrument() {
		return instrument;
	}

	public int getPeriod() {
		return period;
	}

	@Override
	public synchronized void onQuote(QuoteData quote) {

		if (!loaded) {
			return;
		}

		HistoricData former = latest;

		try {
			HistoricData hd = quoteCalculator.update(latest, quote, period);
			if (hd != null) {
				latest = hd;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		if (latest != null) {
			if (latest.isNew()) {
				// Only when the builder returned a different object is the old entry moved into
				// history.
				if (former != null && former != latest) {
					appendHistory(former);
				}
			}
		}

	}

	private void appendHistory(HistoricData hd) {
		// An entry not newer than the current head is dropped, which keeps history strictly
		// descending; trimming runs only after adding to a non-empty list.
		if (history.isEmpty()) {
			history.addFirst(hd);
		}

		else if (hd.getDataTime() > ((HistoricData) history.getFirst())
				.getDataTime()) {
			history.addFirst(hd);
			ListTrimmer.trim(history, config.getHistoricCount(), config
					.getHistoricMax());
		}

	}

	public synchronized List getRecent(int num) {
		if (!loaded) {
			return null;
		}
		// The result holds latest plus up to num history entries, so it can have num + 1 items.
		if (num <= 0) {
			num = config.getHistoricCount();
		}

		List list = createList(num);

		HistoricData current = latest;
		if (current != null) {
			list.add(current);
		}

		int notDiscard = 0;

		Iterator it = history.iterator();
		while (it.hasNext()) {
			if (notDiscard >= num) {
				break;
			}

			HistoricData hd = (HistoricData) it.next();

			list.add(hd);
			notDiscard++;
		}

		return list;
	}

	public synchronized List getHistoryBefore(long dataTime, int num) {

		if (!loaded) {
			return null;
		}

		if (dataTime <= 0) {
			return null;
		}

		if (num <= 0) {
			num = config.getHistoricCount();
		}

		List list = createList(num);

		int notDiscard = 0;

		Iterator it = history.iterator();
		while (it.hasNext()) {

			HistoricData hd = (HistoricData) it.next();

			// latest is never included here; only history entries strictly older than dataTime
			// count toward num.
			if (dataTime <= hd.getDataTime()) {
				continue;
			}

			if (notDiscard >= num) {
				break;
			}

			list.add(hd);
			notDiscard++;

		}

		return list;

	}

	private List createList(int num) {
		return new ArrayList(Math.min(num, config.getHistoricCount()));
	}

}
