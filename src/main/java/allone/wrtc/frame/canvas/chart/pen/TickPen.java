/*
 * Pen over tick data that holds buy and sell values; its string form prints both as buy=…,sell=….
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.TikData;

public class TickPen extends HistoryPen {
    public int buyValue;
    public int sellValue;

    public TickPen(TikData data) {
        super(data);
    }

    @Override
    public String toString() {
        return "buy=" + buyValue + ",sell=" + sellValue;
    }
}
