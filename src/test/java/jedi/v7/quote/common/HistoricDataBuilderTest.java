/*
 * Feeds quotes one at a time into HistoricDataBuilder.update, passing the bar it returned last
 * time. The tests check how the builder decides between opening a new bar and extending the given
 * one. The one-minute test also checks that extending leaves the earlier bar as it was. The week
 * test checks that a bar is keyed to the Friday of the quote's week.
 */
package jedi.v7.quote.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Quotes are folded into one-minute bars, and the quotes of one week into one week bar keyed to
 * the week's Friday.
 */
public class HistoricDataBuilderTest {

	/**
	 * Uses a fixed day, so only the time decides the minute bar.
	 */
	private static QuoteData quote(long time, double bid) {
		return quote(time, "2026-12-17", bid);
	}

	private static QuoteData quote(long time, String day, double bid) {
		QuoteData q = new QuoteData();
		q.setInstrument("EURUSD");
		q.setQuoteTime(time);
		q.setQuoteDay(day);
		q.setBid(bid);
		// The ask sits 0.0002 above the bid, and each quote brings a volume of 10, so two merged
		// quotes give 20.
		q.setAsk(bid + 0.0002);
		q.setLots(1);
		q.setTradeVolume(10);
		return q;
	}

	@Test
	public void quotesOfOneMinuteMergeIntoANewBarLeavingTheOldOne() {
		HistoricDataBuilder builder = new HistoricDataBuilder();
		// An exact multiple of 60000 ms, so the offsets of 1000 and 2000 ms both fall inside one
		// minute bar.
		long minute = 60000L * 29000000L;
		HistoricData first = builder.update(null, quote(minute + 1000, 1.2000), CycleConstants.CYCLE_MIN1);
		HistoricData second = builder.update(first, quote(minute + 2000, 1.2050), CycleConstants.CYCLE_MIN1);

		assertTrue(first.isNew());
		assertFalse(second.isNew());
		assertEquals(1.2000, second.getOpenPrice(), 1e-9);
		assertEquals(1.2050, second.getHighPrice(), 1e-9);
		assertEquals(1.2050, second.getClosePrice(), 1e-9);
		assertEquals(20, second.getVolume());
		// The first bar keeps its high of 1.2000 and volume of 10, so update returned a merged bar
		// rather than changing the one it was given.
		assertEquals(1.2000, first.getHighPrice(), 1e-9);
		assertEquals(10, first.getVolume());
	}

	@Test
	public void theSecondQuoteOfAWeekJoinsTheFirstBar() {
		HistoricDataBuilder builder = new HistoricDataBuilder();
		// Monday and Tuesday of the week whose Friday is 2026-12-18
		HistoricData first = builder.update(null, quote(0L, "2026-12-14", 1.2000), CycleConstants.CYCLE_WEEK);
		HistoricData second = builder.update(first, quote(0L, "2026-12-15", 1.2050), CycleConstants.CYCLE_WEEK);

		assertFalse(second.isNew());
		// The bar created from Monday's quote is already keyed to that week's Friday.
		assertEquals("2026-12-18", first.getQuoteDay());
		assertEquals(1.2000, second.getOpenPrice(), 1e-9);
		assertEquals(1.2050, second.getHighPrice(), 1e-9);
		assertEquals(20, second.getVolume());
	}
}
