/*
 * Holds chart-data, chart-data-type and guide-line listeners in one EventListenerList keyed by
 * listener interface, with an add, remove and fire method for each kind. Each fire call walks a
 * fresh array of the listeners under its key and catches and prints any Exception a listener
 * throws, so the remaining listeners are still notified.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import javax.swing.event.EventListenerList;

public class DataEventDispatcher {
    private EventListenerList listeners = new EventListenerList();

    /****************************************************************
     * ChartDataListener
     ****************************************************************/
    public void addChartDataListener(ChartDataListener l) {
        EventListenerUtil.addListener(l, ChartDataListener.class, listeners);
    }

    public void removeChartDataListener(ChartDataListener l) {
        EventListenerUtil.removeListener(l, ChartDataListener.class, listeners);
    }

    public void fireChartData(ChartDataTypeParam e) {
        // The same ChartDataTypeParam instance is passed to every ChartDataListener in this pass.
        for (ChartDataListener listener : listeners.getListeners(ChartDataListener.class)) {
            try {
                listener.chartDataChanged(e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /****************************************************************
     * ChartDataTypeListener
     ****************************************************************/
    public void addChartDataUpdateListener(ChartDataTypeListener l) {
        EventListenerUtil.addListener(l, ChartDataTypeListener.class, listeners);
    }

    public void removeChartDataUpdateListener(ChartDataTypeListener l) {
        EventListenerUtil.removeListener(l, ChartDataTypeListener.class, listeners);
    }

    /**
     * fireChartDataUpdate reaches only ChartDataTypeListener and fireChartData only
     * ChartDataListener, although both carry the same ChartDataTypeParam; a listener that needs
     * both events must be registered through both add methods.
     */
    public void fireChartDataUpdate(ChartDataTypeParam e) {
        for (ChartDataTypeListener listener : listeners.getListeners(ChartDataTypeListener.class)) {
            try {
                listener.onChartDataTypeChanged(e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /******************************************************************
     * GuidesListener
     ******************************************************************/
    public void addGuidesListener(GuidesListener l) {
        EventListenerUtil.addListener(l, GuidesListener.class, listeners);
    }

    public void removeGuidesListener(GuidesListener l) {
        EventListenerUtil.removeListener(l, GuidesListener.class, listeners);
    }

    /**
     * 通知所有 GuidesListener 线条集合已变化.
     * 
     * @param gdtypes
     *            各种不同种类下总的线条集合
     */
    public void fireGuidesListChanged(GuidesDataType[] gdtypes) {
        // The gdtypes array is passed by reference to every listener, so a listener that changes
        // its elements changes what later listeners see.
        for (GuidesListener listener : listeners.getListeners(GuidesListener.class)) {
            try {
                listener.guidesListChanged(gdtypes);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

}
