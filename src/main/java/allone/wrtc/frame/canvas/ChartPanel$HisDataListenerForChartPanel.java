package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;

public class ChartPanel$HisDataListenerForChartPanel extends AbstractHistoryDataListener {
	
	private static final long serialVersionUID = -8727274923231790054L;
	final ChartPanel chartPanel;
	
	public ChartPanel$HisDataListenerForChartPanel(ChartPanel chartPanel,HistoryDataType aDataType){
		super(aDataType);
		this.chartPanel=chartPanel;
	}

	/**
	 * Runs fixTimeShareHisData first for cycle 317.
	 */
	public void historyDataChanged(HistoryData[] data, boolean atStart) {
		// 317 为分时图周期
		if (getHistoryDataType().getDataCycle() == 317) {
			data = fixTimeShareHisData(data);
		}
		// Any exception while the container handles the data, including an unset container,
		// unregisters this panel's history listener. Later updates then stop arriving.
		try {
			this.chartPanel.canvasContainer.recHisData(data);
		} catch (Exception e) {
			/*
			 * 数据处理异常时，移除该历史数据监听器
			 */
			CycleDataCaptain.getInstance().removeHistoryDataListener(this.chartPanel.getHisDataListener());
		}

	}

	/**
	 * 分时图历史数据调整，目前原样返回。
	 * 
	 * @param datas
	 * @return
	 */
	private HistoryData[] fixTimeShareHisData(HistoryData[] datas) {
		return datas;
	}
	
}
