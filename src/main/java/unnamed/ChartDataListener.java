/*
 * Event listener interface called with a ChartDataTypeParam when chart data changes, driven by
 * DataEventDispatcher.fireChartData.
 */
package unnamed;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.util.EventListener;

public interface ChartDataListener extends EventListener {
    /**
     * 图表数据发生变化时调用
     */
    void chartDataChanged(ChartDataTypeParam e);
}
