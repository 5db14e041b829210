/*
 * Updates the status panel's data labels with the history bar at the reported index, ignoring
 * history data changes.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.CanvasAreaContainer;

public class HistoryDataListener2 implements unnamed.HistoryDataListener2 {
	final ChartStatusPanel statusPanel;
	
	protected HistoryDataListener2(ChartStatusPanel statusPanel) {
		super();
		this.statusPanel = statusPanel;
	}

	@Override
	public void onHistoryDataChanged(HistoryData hisData) {
	}

	@Override
	public void onUnitsChanged(int units) {
		CanvasAreaContainer areaContainer = statusPanel.areaContainer;
		if(areaContainer!=null){
			HistoryData[] historyDatas = areaContainer.getHistoryDatas();
			// The index must be non-negative and inside the array: with 100 bars, units 100 is
			// ignored while 99 shows the last bar.
			if(units>=0 && historyDatas!=null && historyDatas.length>units){
				statusPanel.changeDataLabelValue(historyDatas[units]);
			}
		}
	}
}
