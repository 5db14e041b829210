/*
 * Hands WrtcQuoteUtil.fixTimeShareData a start time and bars at minutes 2 and 5 after it, and
 * expects one bar for each minute from the start through the last bar.
 */
package allone.wrtc.datastore.util;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Minutes without a bar in a time-share (317) list are filled one bar per minute.
 */
public class TimeShareFillTest {
	private static final long MIN = 60 * 1000L;
	/**
	 * OPEN is a whole number of minutes since the epoch, so every expected time is minute-aligned.
	 */
	private static final long OPEN = 30000000L * MIN;

	@Test
	public void everyMissingMinuteGetsOneBar() {
		List bars = new ArrayList();
		bars.add(bar(OPEN + 2 * MIN, 1.2f));
		bars.add(bar(OPEN + 5 * MIN, 1.3f));

		// Minutes 0 and 1 come before any bar and minutes 3 and 4 lie between the bars, so the 2
		// real bars plus 4 fillers give the 6 expected.
		ArrayList filled = WrtcQuoteUtil.fixTimeShareData(1.0f, bars, new Date(OPEN));

		assertEquals(6, filled.size());
		for (int i = 0; i < 6; i++) {
			assertEquals(OPEN + i * MIN, ((HistoryData) filled.get(i)).getDataTime());
		}
		// fillers after a bar repeat its close
		assertEquals(1.2f, ((CycleData) filled.get(3)).getClosePrice(), 0f);
	}

	private static CycleData bar(long time, float close) {
		CycleData cd = new CycleData("EURUSD_TS", time, "2020-01-01", 1.0);
		cd.setClosePrice(close);
		return cd;
	}
}
