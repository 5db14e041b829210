package allone.wrtc.datastore.comm;

import java.util.EventListener;

/**
 * Listens to the history data of one type. reloaded is true when the whole list was (re)loaded.
 */
public interface HistoryDataListener extends EventListener, QuoteInterface {
	public HistoryDataType getHistoryDataType();

	public void historyDataChanged(HistoryData[] historyDatas, boolean reloaded);
}
