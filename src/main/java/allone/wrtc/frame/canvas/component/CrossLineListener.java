/*
 * Moves the cross-line when a new data unit index is reported. For cycles other than 317 it looks
 * up the entry at that index from the HistoryChart and, when it is a CycleData, calls
 * updatePosition with its close price. History-data changes are ignored.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.chart.ChartCanvas;

import unnamed.HistoryDataListener2;

class CrossLineListener implements HistoryDataListener2 {

	final CrossLineComponent owner;

	CrossLineListener(CrossLineComponent owner) {
		this.owner = owner;
	}

	@Override
	public void onHistoryDataChanged(HistoryData data) {
	}

	@Override
	public void onUnitsChanged(int index) {
		// A missing canvas or chart param stops the update silently.
		if (owner.canvas == null)
			return;
		if (owner.canvas.getChartParam() == null)
			return;
		// 分时走势不在此处理
		if (owner.canvas.getChartParam().getCycle() == 317)
			return;

		// Assumes a chart ChartCanvas whose chart is a HistoryChart; any other type throws
		// ClassCastException.
		HistoryChart history = (HistoryChart) ((ChartCanvas) owner.canvas)
				.getCanvas();
		HistoryData data = history.getHistoryData(index);
		// 只有 CycleData 带收盘价，才能定位
		if (data instanceof CycleData) {
			CycleData cd = (CycleData) data;
			owner.updatePosition(index, cd.getClosePrice());
		}
	}
}
