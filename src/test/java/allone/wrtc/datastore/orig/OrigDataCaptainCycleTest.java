/*
 * Feeds one stored bar and then live quotes through the shared OrigDataCaptain, and checks the
 * 5-minute bars (cycle 302) it builds. The history provider answers with a single bar at T. The
 * test waits for that reloaded history before sending quotes, so the quote bars are added after
 * it. Quotes go in through the same AbstractQuoteDataProvider that is set on the captain, and the
 * bars are read back with getHistoryDataArray.
 */
package allone.wrtc.datastore.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.AbstractQuoteDataProvider;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Live quotes fed through OrigDataCaptain are cumulated into 5-minute bars (cycle 302) after the
 * history the provider returned.
 */
public class OrigDataCaptainCycleTest {
	private static final String INSTR = "EURUSD_T302";
	private static final long FIVE_MIN = 5 * 60 * 1000L;
	/**
	 * 5,000,000 whole five-minute periods after the epoch, so T lies exactly on a bar boundary.
	 */
	private static final long T = 5000000L * FIVE_MIN; // a 5-minute boundary

	@Test
	public void quotesBuildFiveMinuteBars() throws Exception {
		OrigDataCaptain captain = OrigDataCaptain.getInstance();
		captain.addInstrument(new Instrument(INSTR, 4, 0));
		captain.setHistoryDataProvider(new HistoryDataProvider() {
			public HistoryData[] getHistoryData(HistoryDataType type) {
				CycleData old = new CycleData(INSTR, T, "2020-01-01", 1.0);
				// Only the time and close of this history bar are checked below.
				old.setOpenPrice(1.0900f);
				old.setHighPrice(1.0950f);
				old.setLowPrice(1.0890f);
				old.setClosePrice(1.0910f);
				return new HistoryData[] { old };
			}

			public HistoryData[] regetHistoryData(HistoryDataType type, long since, long to) {
				return null;
			}

			public boolean isCanRegetHistoryData(HistoryDataType type) {
				return false;
			}
		});
		AbstractQuoteDataProvider quotes = new AbstractQuoteDataProvider() {
			public QuoteData getQuoteData(String instrument) {
				return null;
			}
		};
		captain.setQuoteDataProvider(quotes);

		final HistoryDataType type = new HistoryDataType(INSTR, 302, true);
		final CountDownLatch loaded = new CountDownLatch(1);
		// The listener signals on the reload that delivers the provider's history; quotes sent
		// earlier would come before it.
		captain.addHistoryDataListener(new AbstractHistoryDataListener(type) {
			public void historyDataChanged(HistoryData[] datas, boolean reloaded) {
				if (reloaded)
					loaded.countDown();
			}
		});
		assertTrue("history loaded", loaded.await(5, TimeUnit.SECONDS));

		// The first four quotes, from T+1 s to T+299 s, make one bar stamped T + FIVE_MIN: open
		// 1.1000 (first), high 1.1020, low 1.0990 and close 1.1005 (last).
		quotes.sendQuote(quote(T + 1000, 1.1000f));
		quotes.sendQuote(quote(T + 60000, 1.1020f));
		quotes.sendQuote(quote(T + 120000, 1.0990f));
		quotes.sendQuote(quote(T + 299000, 1.1005f));
		// At T+301 s this quote falls in the next period, so it opens a bar stamped T + 2·FIVE_MIN
		// whose open and close are both 1.1010.
		quotes.sendQuote(quote(T + FIVE_MIN + 1000, 1.1010f));

		HistoryData[] bars = captain.getHistoryDataArray(type);
		// The history bar plus two bars built from quotes, with the newest at index 0.
		assertEquals(3, bars.length);
		// the store keeps its bars newest first
		CycleData history = (CycleData) bars[2];
		assertEquals(T, history.getDataTime());
		assertEquals(1.0910f, history.getClosePrice(), 0f);

		CycleData first = (CycleData) bars[1];
		assertEquals(T + FIVE_MIN, first.getDataTime());
		assertEquals(1.1000f, first.getOpenPrice(), 0f);
		assertEquals(1.1020f, first.getHighPrice(), 0f);
		assertEquals(1.0990f, first.getLowPrice(), 0f);
		assertEquals(1.1005f, first.getClosePrice(), 0f);

		CycleData second = (CycleData) bars[0];
		assertEquals(T + 2 * FIVE_MIN, second.getDataTime());
		assertEquals(1.1010f, second.getOpenPrice(), 0f);
		assertEquals(1.1010f, second.getClosePrice(), 0f);
	}

	private static QuoteData quote(long time, float bid) {
		QuoteData qd = new QuoteData(INSTR);
		qd.setBid(bid);
		// The bars checked above carry the bid prices, so the ask is set only to complete the
		// quote.
		qd.setAsk(bid + 0.0002f);
		qd.setQuoteDay("2020-01-01");
		qd.setQuoteTime(time);
		return qd;
	}
}
