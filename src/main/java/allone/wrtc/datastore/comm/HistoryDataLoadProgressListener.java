/*
 * Callback pair for loading one data type's history: startLoadHistoryData at the start,
 * loadHistoryDataFinished with the outcome.
 */
package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface HistoryDataLoadProgressListener extends EventListener, QuoteInterface {
	public HistoryDataType getHistoryDataType();

	public void startLoadHistoryData();

	public void loadHistoryDataFinished(HistoryDataLoadResult result);
}
