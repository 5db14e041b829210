/*
 * Listens for chart data type changes and updates the status panel: it flags whether the new cycle
 * differs from the tick cycle and points both trade buttons at the chart's instrument.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import unnamed.ChartDataTypeListener;

public class ChartParamStatusListener implements
		ChartDataTypeListener {

	final ChartStatusPanel statusPanel;
	
	protected ChartParamStatusListener(ChartStatusPanel statusPanel) {
		super();
		this.statusPanel = statusPanel;
	}

	@Override
	public void onChartDataTypeChanged(ChartDataTypeParam chartDataTypeParam) {
		// cycle 300 is the tick chart
		statusPanel.setCycleNotTik(chartDataTypeParam.getCycle()!=HistoryDataType.TIK_CYCLE);
		statusPanel.buyTradeButton.setInstrument(chartDataTypeParam.getInstrument().getInstrument());
		statusPanel.sellTradeButton.setInstrument(chartDataTypeParam.getInstrument().getInstrument());
	}

}
