/*
 * Relays history data events to the container: a unit change is stored with setUnit and then fired
 * to unit listeners, and changed history data is fired on as the current unit's data.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryDataListener2;

class UnitChangeListener
implements HistoryDataListener2 {
    final CanvasAreaContainer container;

    @Override
    public void onUnitsChanged(int n) {
        this.container.setUnit(n);
        this.container.fireHistoryDataUnitChanged(n);
    }

    @Override
    public void onHistoryDataChanged(HistoryData historyData) {
        this.container.fireCurrentUnitHisDataChanged(historyData);
    }

    UnitChangeListener(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }
}
