/*
 * Forwards each unit change to the container's changeMaValue; history data changes are received
 * but ignored.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryDataListener2;

class MaChangeListener
implements HistoryDataListener2 {
    final CanvasAreaContainer container;

    MaChangeListener(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void onUnitsChanged(int n) {
        this.container.changeMaValue(n);
    }

    @Override
    public void onHistoryDataChanged(HistoryData historyData) {
    }
}
