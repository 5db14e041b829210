package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;

import java.util.EventListener;

/**
 * Told when a live quote opens a new record (bar or tick) of its type.
 */
public interface HistoryDataCumulateListener extends EventListener {
	public HistoryDataType getHistoryDataType();

	public void newHistoryDataCreated(HistoryData historyData);
}
