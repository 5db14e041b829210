/*
 * Event listener notified with the new chart data type parameter whenever that type changes.
 */
package unnamed;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.util.EventListener;

public interface ChartDataTypeListener extends EventListener {

	public void onChartDataTypeChanged(ChartDataTypeParam dataType);
}
