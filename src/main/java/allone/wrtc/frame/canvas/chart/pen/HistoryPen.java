/*
 * Base pen that wraps one history data set, starts visible, and carries an index that it never
 * sets itself.
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.HistoryData;

public class HistoryPen {
    private HistoryData history;
    public boolean visible;
    public int index;

    public HistoryPen(HistoryData d) {
        visible = true;
        history = d;
    }

    public HistoryData getHistory() {
        return history;
    }
}
