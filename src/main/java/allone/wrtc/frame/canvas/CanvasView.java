/*
 * A canvas item that can also switch which kind of chart data it draws.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

public abstract interface CanvasView extends CanvasItem
{
	public abstract void switchChartDataType(ChartDataTypeParam chartType);
 
}
