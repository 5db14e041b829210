/*
 * Pen over cycle data whose min, max, start and end values stay zero until set from outside.
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.CycleData;

public class CyclePen extends HistoryPen {
    public int minValue;
    public int maxValue;
    public int startValue;
    public int endValue;

    public CyclePen(CycleData data) {
        super(data);
    }

}
