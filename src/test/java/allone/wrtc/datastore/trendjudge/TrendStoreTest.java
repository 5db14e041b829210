/*
 * Builds a MACD guide param on a history type, wraps it in a GuideTrendParam inside a
 * GuideTrendStore and registers the store with the TrendCacheManager singleton. addStore is
 * expected to return the store's own id, and the store still holds its one param afterwards. The
 * finally block removes the handler by that id, so the shared singleton keeps no store from this
 * test.
 */
package allone.wrtc.datastore.trendjudge;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;

import org.junit.Test;

/**
 * A trend store is handed to the cache with its guide already set, as the chart container does.
 */
public class TrendStoreTest {

	@Test
	public void storeWithGuideIsAccepted() {
		GuidesParam guidesParam = new GuidesParam("MACD");
		guidesParam.setParam("LowerPeriod", 12.0);
		guidesParam.setParam("UpperPeriod", 26.0);
		guidesParam.setParam("SignalPeriod", 9.0);
		GuidesDataType guidesData = new GuidesDataType();
		guidesData.setGuidesParam(guidesParam);
		guidesData.setHisDataType(new HistoryDataType("EURUSD_TR", 302, true));
		GuideTrendStore store = new GuideTrendStore();
		store.putParam(new GuideTrendParam(guidesData, 1d));

		TrendCacheManager manager = TrendCacheManager.getInstance();
		try {
			assertEquals(store.getId(), manager.addStore(store));
			assertEquals(1, store.getParams().length);
		} finally {
			manager.removeHandler(store.getId());
		}
	}
}
