/*
 * Forwards each chart parameter change it receives to its ChartCanvas, which ignores parameters
 * equal to the current ones.
 */
package allone.wrtc.frame.canvas.chart;

import unnamed.ChartDataListener;

class ChartParamListener implements ChartDataListener {

	final ChartCanvas chart;

	ChartParamListener(ChartCanvas chart) {
		super();
		this.chart = chart;
	}

	@Override
	public void chartDataChanged(ChartDataTypeParam chartParam) {
		chart.setChartParam(chartParam);
	}
}
