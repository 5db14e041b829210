/*
 * Interface for supplying a HistoryDataType and clearing the stored history.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryDataType;

public interface HistoryDataProvider2 {
    HistoryDataType getHistoryData();

    void clearHistory();
}
