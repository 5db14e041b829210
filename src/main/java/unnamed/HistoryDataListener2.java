/*
 * Event listener told when the number of history data units changes and when the history data
 * itself changes.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.EventListener;

public interface HistoryDataListener2 extends EventListener {

	/**
	 * 历史数据单位数量有变化
	 */
	public void onUnitsChanged(int units);

	public void onHistoryDataChanged(HistoryData historyData);
}
