/*
 * Feeds data-driven prices to the ordinate label. Both callbacks pass a CycleData's close price to
 * setPrice, and other entry types are ignored.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.HistoryChart;

import unnamed.HistoryDataListener2;

class OrdinateLabelListener implements HistoryDataListener2 {

	final OrdinateCrossLineComponent owner;

	OrdinateLabelListener(OrdinateCrossLineComponent owner) {
		this.owner = owner;
	}

	@Override
	public void onUnitsChanged(int newIndex) {
		if (owner.host == null)
			return;
		if (owner.host.getCanvas() == null)
			return;
		// The host's canvas is cast to HistoryChart; any other type throws ClassCastException.
		HistoryChart hc = (HistoryChart) owner.host.getCanvas();
		HistoryData data = hc.getHistoryData(newIndex);
		// 只有 CycleData 带收盘价，才能定位
		if (data instanceof CycleData) {
			CycleData cd = (CycleData) data;
			owner.setPrice(cd.getClosePrice());
		}
	}

	@Override
	public void onHistoryDataChanged(HistoryData newData) {
		// Unlike onUnitsChanged, this needs no host lookup and works even without a host.
		if (newData instanceof CycleData) {
			CycleData cd = (CycleData) newData;
			owner.setPrice(cd.getClosePrice());
		}
	}
}
