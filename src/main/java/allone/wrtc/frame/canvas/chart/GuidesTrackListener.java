package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryDataListener2;

/**
 * marks the indicator lines of a chart for a new layout when the shared cross line moves to another
 * data unit; history data changes are ignored
 */
class GuidesTrackListener
implements HistoryDataListener2 {
    final ChartCanvas canvas;

    GuidesTrackListener(ChartCanvas chartCanvas) {
        this.canvas = chartCanvas;
    }

    @Override
    public void onUnitsChanged(int units) {
        this.canvas.setLayoutDirty(true);
    }

    @Override
    public void onHistoryDataChanged(HistoryData historyData) {
    }
}
