package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.chart.HistoryChart;

public class ChartPanel$HistoryDataCumulateForChart implements
		HistoryDataCumulateListener {

	private static final long serialVersionUID = -1959158733624387153L;
	
	final ChartPanel chartPanel;
	
	protected ChartPanel$HistoryDataCumulateForChart(ChartPanel chartPanel){
		this.chartPanel=chartPanel;
	}
	/**
	 * Reads the panel's current type on every call, so it follows a data-type switch.
	 */
	public HistoryDataType getHistoryDataType() {
		return this.chartPanel.getHisDataType();
	}

	/**
	 * A new bar only triggers a layer refresh. The bar itself is not passed to the chart.
	 */
	public void newHistoryDataCreated(HistoryData aHisData) {
		((HistoryChart) this.chartPanel.canvas).refreshLayers();
	}

}
