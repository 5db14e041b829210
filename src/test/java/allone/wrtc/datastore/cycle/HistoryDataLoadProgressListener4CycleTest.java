/*
 * Checks that HistoryDataLoadProgressListener4Cycle, built for one HistoryDataType, forwards the
 * start and finish of a load only to the store's listeners registered for that type. Two counting
 * listeners for the same instrument and cycle, one bid and one ask, go straight into the store's
 * listener list, and the bridge is then driven by hand.
 */
package allone.wrtc.datastore.cycle;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataType;

import org.junit.Test;

/**
 * A bridge of one side forwards load progress only to the store listeners of that side.
 */
public class HistoryDataLoadProgressListener4CycleTest {

	/**
	 * Counts calls to the two progress callbacks and ignores the load result.
	 */
	static class Counting extends AbstractHistoryDataLoadProgressListener {
		int started;
		int finished;

		Counting(HistoryDataType type) {
			super(type);
		}

		public void startLoadHistoryData() {
			started++;
		}

		public void loadHistoryDataFinished(HistoryDataLoadResult result) {
			finished++;
		}
	}

	@Test
	public void bidLoadReachesOnlyBidListeners() {
		CycleDataStore store = new CycleDataStore();
		Counting bid = new Counting(new HistoryDataType("EURUSD", 302, true));
		Counting ask = new Counting(new HistoryDataType("EURUSD", 302, false));
		store.listenerList.add(HistoryDataLoadProgressListener.class, bid);
		store.listenerList.add(HistoryDataLoadProgressListener.class, ask);

		// The bridge's type differs from the ask listener's only in its last flag, which is true
		// as for the bid listener.
		HistoryDataLoadProgressListener4Cycle bridge = new HistoryDataLoadProgressListener4Cycle(
				store, new HistoryDataType("EURUSD", 302, true));
		bridge.startLoadHistoryData();
		// A null result is enough, because Counting never reads it.
		bridge.loadHistoryDataFinished(null);

		assertEquals(1, bid.started);
		assertEquals(1, bid.finished);
		assertEquals(0, ask.started);
		assertEquals(0, ask.finished);
	}
}
