/*
 * Checks that HistoryDataStore loads history again after the only listener that started a load was
 * removed while the provider was still answering. The provider removes the first listener inside
 * its first getHistoryData call. The test then waits for that request to end and adds a second
 * listener, which must receive a reloaded one-bar array. Latches pass each signal from the
 * provider or listener to the test thread.
 */
package allone.wrtc.datastore.orig;

import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.AbstractQuoteDataProvider;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A chart closed while its history is loading must not block the next request for that history.
 */
public class HistoryReloadTest {
	private static final String INSTR = "EURUSD_RELOAD";
	private static final long T = 5000000L * 5 * 60 * 1000L;

	@Test
	public void historyLoadsAgainAfterListenerLeftDuringLoad() throws Exception {
		// The instrument is registered with the shared OrigDataCaptain before the store asks for
		// its history.
		OrigDataCaptain.getInstance().addInstrument(new Instrument(INSTR, 4, 0));
		final HistoryDataType type = new HistoryDataType(INSTR, 302, true);
		// The quote provider returns null, since the test needs no live quotes.
		final HistoryDataStore store = new HistoryDataStore(new AbstractQuoteDataProvider() {
			public QuoteData getQuoteData(String instrument) {
				return null;
			}
		});
		final HistoryDataListener first = new AbstractHistoryDataListener(type) {
			public void historyDataChanged(HistoryData[] datas, boolean reloaded) {
			}
		};
		final CountDownLatch firstCall = new CountDownLatch(1);
		store.setHistoryDataProvider(new HistoryDataProvider() {
			public HistoryData[] getHistoryData(HistoryDataType t) {
				// The latch count tells whether this is the first call, so only that call removes
				// the listener.
				if (firstCall.getCount() > 0) {
					// the first chart closes before its history arrives
					store.removeHistoryDataListener(first);
					firstCall.countDown();
				}
				// Every call returns the same single bar at T, so the second listener's length-1
				// check can pass.
				return new HistoryData[] { new CycleData(INSTR, T, "2020-01-01", 1.0) };
			}

			public HistoryData[] regetHistoryData(HistoryDataType t, long since, long to) {
				return null;
			}

			public boolean isCanRegetHistoryData(HistoryDataType t) {
				return false;
			}
		});

		store.addHistoryDataListener(first);
		assertTrue(firstCall.await(5, TimeUnit.SECONDS));
		// Polls up to 50 times at 20 ms, about one second, and stops early once the first request
		// is no longer marked as in progress.
		for (int i = 0; i < 50 && store.isRequestingHistoryData(type); i++) {
			Thread.sleep(20);
		}

		final CountDownLatch loaded = new CountDownLatch(1);
		// A new listener for the same type must start a fresh request rather than be held back by
		// the earlier one.
		store.addHistoryDataListener(new AbstractHistoryDataListener(type) {
			public void historyDataChanged(HistoryData[] datas, boolean reloaded) {
				// Counts down only on a reload that carries the single bar.
				if (reloaded && datas != null && datas.length == 1)
					loaded.countDown();
			}
		});
		assertTrue("second chart gets its history", loaded.await(5, TimeUnit.SECONDS));
	}
}
