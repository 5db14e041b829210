/*
 * Keeps the tool bar's cycle choice in step with the chart: every change of chart data type asks
 * the tool bar to resync its cycle selection.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import unnamed.ChartDataTypeListener;

class ChartParamRefreshListener implements ChartDataTypeListener {
	final ChartToolBar toolBar;

	ChartParamRefreshListener(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	@Override
	public void onChartDataTypeChanged(ChartDataTypeParam chartDataTypeParam) {
		toolBar.syncCycleSelection();
	}
}
