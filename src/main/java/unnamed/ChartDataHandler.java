/*
 * Callback interface whose one method processes a ChartDataTypeParam.
 */
package unnamed;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

public interface ChartDataHandler {
    void handle(ChartDataTypeParam param);
}
