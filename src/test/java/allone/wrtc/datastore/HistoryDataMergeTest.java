package allone.wrtc.datastore;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.transfer.DefaultHistoryDataStoreParamFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Re-got history is merged behind the stored bars (newest first, as HistoryDataStore keeps them).
 */
public class HistoryDataMergeTest {
	private static final String INSTR = "EURUSD_MERGE";
	private static final long FIVE_MIN = 5 * 60 * 1000L;
	private static final long T = 5000000L * FIVE_MIN;

	@Test
	public void regetWithNothingOlderAddsNoBar() {
		HistoryDataType type = new HistoryDataType(INSTR, 302, true);
		HistoryDataStoreParam param = new DefaultHistoryDataStoreParamFactory().createHistoryDataStoreParam(
				type, new ArrayList(Arrays.asList(bars(T, 3))), true, true, true);

		// the provider has nothing older than the oldest stored bar and sends the same bars again
		param.combineHistoryData(bars(T, 3));

		HistoryData[] stored = param.getHistoryDataArray();
		assertEquals(3, stored.length);
		assertEquals(T, stored[2].getDataTime());
	}

	private static CycleData[] bars(long first, int n) {
		CycleData[] out = new CycleData[n];
		for (int i = 0; i < n; i++) {
			out[i] = new CycleData(INSTR, first + i * FIVE_MIN, "2020-01-01", 1.0);
			out[i].setClosePrice(1.1 + i * 0.001);
		}
		return out;
	}
}
