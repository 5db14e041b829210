/*
 * Keeps its data type as a private clone, copied again on each get, so no caller can alter it
 * after construction.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.HistoryDataType;

public abstract class AbstractHistoryDataCumulateListener implements HistoryDataCumulateListener {
	private HistoryDataType historyDataType;

	public AbstractHistoryDataCumulateListener(HistoryDataType historyDataType) {
		this.historyDataType = (HistoryDataType) historyDataType.clone();
	}

	public HistoryDataType getHistoryDataType() {
		return (HistoryDataType) historyDataType.clone();
	}
}
