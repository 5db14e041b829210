/*
 * Feeds quotes into a history store param made by the default factory with an empty history list,
 * then checks the one cycle bar it builds: the bar's day, its open from the first quote and its
 * close from the latest. The second test passes false as the third HistoryDataType argument. It
 * expects bar prices from the ask, both through the store param and through the static
 * transferToCycleData of FeibCycleTransferUtil and DefaultCycleTransferUtil called with no
 * previous bar.
 */
package allone.wrtc.datastore.transfer.timeshare;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.transfer.DefaultCycleTransferUtil;
import allone.wrtc.datastore.transfer.DefaultHistoryDataStoreParamFactory;
import allone.wrtc.datastore.transfer.feib.FeibCycleTransferUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Live quotes build the monthly bar of a store that starts without history, through the default
 * store param (which cumulates with TimeShareCycleTransferUtil).
 */
public class LongCycleBarTest {
	private static final String INSTR = "EURUSD_M";

	@Test
	public void quotesOfOneMonthMakeOneBar() throws Exception {
		// The empty history list leaves the store with nothing but the quotes below to build bars
		// from.
		HistoryDataType type = new HistoryDataType(INSTR, 311, true);
		HistoryDataStoreParam param = new DefaultHistoryDataStoreParamFactory().createHistoryDataStoreParam(
				type, new ArrayList(), true, true, true);

		param.receiveQuote(quote("2024-01-15 10:00", 1.1000f));
		param.receiveQuote(quote("2024-01-16 10:00", 1.1050f));

		HistoryData[] bars = param.getHistoryDataArray();
		assertEquals(1, bars.length);
		CycleData bar = (CycleData) bars[0];
		// Both quotes fall in January 2024, so they share one bar, dated 2024-01-31 (the month's
		// last day) rather than by either quote day.
		assertEquals("2024-01-31", bar.getQuoteDay());
		// A delta of 0 needs exact floats: the open is the first quote's bid and the close the
		// latest quote's bid.
		assertEquals(1.1000f, bar.getOpenPrice(), 0f);
		assertEquals(1.1050f, bar.getClosePrice(), 0f);
	}

	@Test
	public void askSideMonthlyBarTakesTheAsk() throws Exception {
		HistoryDataStoreParam param = new DefaultHistoryDataStoreParamFactory().createHistoryDataStoreParam(
				new HistoryDataType(INSTR, 311, false), new ArrayList(), true, false, true);
		param.receiveQuote(quote("2024-01-15 10:00", 1.1000f));
		// 1.1002 is the first quote's ask: bid 1.1000 plus the 0.0002 that quote() adds.
		assertEquals(1.1002f, ((CycleData) param.getHistoryDataArray()[0]).getOpenPrice(), 0f);

		// With null as the previous bar the utility still returns a bar, whose close is this
		// quote's ask.
		CycleData bar = FeibCycleTransferUtil.transferToCycleData(null, quote("2024-01-15 10:00", 1.1000f), 311, false);
		assertEquals(1.1002f, bar.getClosePrice(), 0f);
		bar = DefaultCycleTransferUtil.transferToCycleData(null, quote("2024-01-15 10:00", 1.1000f), 311, false);
		assertEquals(1.1002f, bar.getClosePrice(), 0f);
	}

	/**
	 * Builds a quote whose ask is 0.0002 above the bid and whose quote day is the first ten
	 * characters of time.
	 */
	private static QuoteData quote(String time, float bid) throws Exception {
		QuoteData qd = new QuoteData(INSTR);
		qd.setBid(bid);
		qd.setAsk(bid + 0.0002f);
		qd.setQuoteDay(time.substring(0, 10));
		// SimpleDateFormat parses in the JVM's default time zone, so these millis vary with the
		// zone while the quote day string does not.
		qd.setQuoteTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
		return qd;
	}
}
