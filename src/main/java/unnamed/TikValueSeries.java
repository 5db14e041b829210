/*
 * Holds one instrument's recent ticks newest first in a linked list. load sorts the given ticks
 * oldest first and pushes each onto the front, leaving the newest at the head, then marks the
 * series loaded. Until then quotes are ignored and queries return null. Each quote becomes a
 * TikValue that is added at the front only if its time is later than the head's, and the list is
 * then trimmed to the tick bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.TikValue;

public class TikValueSeries implements QuoteListener5 {

	private String instrument;

	private LinkedList ticks = new LinkedList();

	private CacheConfig config;

	private boolean loaded = false;

	public TikValueSeries(String instrument, CacheConfig config) {
		this.instrument = instrument;
		this.config = config;
	}

	public String getInstrument() {
		return instrument;
	}

	public synchronized void load(TikValue[] values) {

		if (values == null || values.length == 0) {
			return;
		}

		TikValue[] tvs = values;

		ticks.clear();

		// Sorts the caller's array in place.
		Arrays.sort(tvs, new TikValueComparator(this));

		int len = tvs.length;
		for (int j = 0; j < len; j++) {
			TikValue tv = tvs[j];
			ticks.addFirst(tv);
		}

		loaded = true;
	}

	public synchronized void clear() {

		ticks.clear();

		loaded = false;
	}

	@Override
	public synchronized void onQuote(QuoteData quote) {

		if (!loaded) {
			return;
		}

		TikValue hd = new TikValue();
		hd.setTikTime(quote.getQuoteTime());
		hd.setBid(quote.getBid());
		hd.setAsk(quote.getAsk());
		hd.setAmount(quote.getLots());
		hd.setVolume(quote.getTradeVolume());



		// An empty list takes any tick without trimming; a tick not later than the head is
		// dropped.
		if (ticks.isEmpty()) {
			ticks.add(hd);
		} else if (((TikValue) ticks.getFirst()).getTikTime() < hd
				.getTikTime()) {
			ticks.addFirst(hd);

			ListTrimmer.trim(ticks, config.getTickCount(), config
					.getTickMax());
		}


	}

	public synchronized List getTicks(boolean ascending,
			int minCount) {
		if (!loaded) {
			return null;
		}

		if (minCount <= 0) {
			minCount = config.getTickCount();
		}


		// Initial capacity is capped by tickCount, though up to minCount ticks may still be added.
		List TikValues = new ArrayList(Math.min(minCount, config
				.getTickCount()));

		int idx = 0;

		Iterator it = ticks.iterator();
		while (it.hasNext()) {
			TikValue tv = (TikValue) it.next();

			if (idx >= minCount) {
				break;
			}

			TikValues.add(tv);
			idx++;
		}

		// Ticks are gathered newest first and reversing gives oldest first; for example head times
		// 30, 20, 10 with minCount 2 give 30, 20, or 20, 30 when ascending.
		if (ascending) {
			Collections.reverse(TikValues);
		}
		return TikValues;
	}

	/**
	 * Skips ticks earlier than takeFrom, so only ticks at or after it are returned, newest first
	 * (oldest first when ascending).
	 */
	public synchronized List getTicksBefore(boolean ascending,
			int minCount, long takeFrom) {
		if (!loaded) {
			return null;
		}
		if (minCount <= 0) {
			minCount = config.getTickCount();
		}


		List TikValues = new ArrayList(Math.min(minCount, config
				.getTickCount()));

		int idx = 0;

		Iterator it = ticks.iterator();
		while (it.hasNext()) {

			TikValue tv = (TikValue) it.next();

			if (takeFrom > tv.getTikTime()) {
				continue;
			}

			if (idx >= minCount) {
				break;
			}

			TikValues.add(tv);
			idx++;
		}

		if (ascending) {
			Collections.reverse(TikValues);
		}
		return TikValues;
	}

}
