/*
 * Builds a one-minute EURUSD series from closed bars one minute apart. It checks how onQuote opens
 * a new bar and turns away a quote older than the current bar. It also checks how getRecent and
 * getHistoryBefore count bars, with lists coming newest first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import jedi.v7.quote.common.CycleConstants;
import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import org.junit.Test;

/**
 * One-minute bars: loaded history, then quotes folded in by onQuote.
 */
public class HistoricDataSeriesTest {

	private static final long MINUTE = 60000L;

	/**
	 * A whole number of minutes, so every bar time falls on a minute boundary.
	 */
	private static final long BASE = MINUTE * 29000000L;

	private static HistoricDataSeries series(int bars) {
		CacheConfig cfg = new CacheConfig();
		cfg.setHistoricCount(100);
		cfg.setHistoricMax(200);
		HistoricDataSeries s = new HistoricDataSeries("EURUSD", CycleConstants.CYCLE_MIN1, cfg);
		HistoricData[] hds = new HistoricData[bars];
		for (int i = 0; i < bars; i++) {
			hds[i] = new HistoricData();
			hds[i].setDataTime(BASE + i * MINUTE);
			hds[i].setClosePrice(1.2);
		}
		s.load(hds);
		return s;
	}

	private static QuoteData quote(long time) {
		QuoteData q = new QuoteData();
		q.setInstrument("EURUSD");
		q.setQuoteTime(time);
		q.setQuoteDay("2026-12-17");
		q.setBid(1.2010);
		q.setAsk(1.2012);
		return q;
	}

	private static long time(List list, int i) {
		return ((HistoricData) list.get(i)).getDataTime();
	}

	@Test
	public void aLateQuoteAfterANewBarLeavesTheCurrentBarOutOfHistory() {
		HistoricDataSeries s = series(2);
		s.onQuote(quote(BASE + MINUTE + 1000)); // starts the bar ending at BASE + 2 minutes
		s.onQuote(quote(BASE + 1000)); // late quote of an older bar: rejected

		List recent = s.getRecent(10);
		assertEquals(3, recent.size());
		// Newest first: the bar the first quote opened, then the two loaded bars; the late quote
		// added nothing.
		assertEquals(BASE + 2 * MINUTE, time(recent, 0));
		assertEquals(BASE + MINUTE, time(recent, 1));
		assertEquals(BASE, time(recent, 2));
	}

	@Test
	public void historyRequestsGiveTheRequestedNumberOfClosedBars() {
		HistoricDataSeries s = series(6);

		List recent = s.getRecent(3); // the current bar and three closed ones
		assertEquals(4, recent.size());
		// The newest loaded bar, BASE + 5 min, counts as the current bar, so the fourth entry is
		// BASE + 2 min.
		assertEquals(BASE + 2 * MINUTE, time(recent, 3));

		// Bars strictly before BASE + 4 min, newest first, and at most two of them.
		List before = s.getHistoryBefore(BASE + 4 * MINUTE, 2);
		assertEquals(2, before.size());
		assertEquals(BASE + 3 * MINUTE, time(before, 0));
		assertEquals(BASE + 2 * MINUTE, time(before, 1));
	}
}
