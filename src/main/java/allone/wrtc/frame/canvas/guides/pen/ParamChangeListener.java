/*
 * Turns each chart parameter change into a new HistoryDataType built from the instrument, the
 * cycle and the bid flag, and stores it on the pen.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import unnamed.ChartDataListener;

public class ParamChangeListener implements ChartDataListener{
	final GuidesPen pen;
	
	protected ParamChangeListener(GuidesPen pen){
		this.pen = pen;
	}
			
	/**
	 * A null param is ignored; param.getInstrument() must not be null.
	 */
	@Override
	public void chartDataChanged(ChartDataTypeParam param){
		if(param == null){
			return;
		}
		int cycle = param.getCycle();
		String instrument= param.getInstrument().getInstrument();
		HistoryDataType history = new HistoryDataType(
			instrument,cycle,param.isBid());
		pen.setHistory(history);
	}
}
