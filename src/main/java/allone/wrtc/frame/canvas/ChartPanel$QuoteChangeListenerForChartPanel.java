package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

public class ChartPanel$QuoteChangeListenerForChartPanel implements QuoteReceiver {

	private static final long serialVersionUID = 2201481392574748681L;

	final ChartPanel chartPanel;

	private String instrument;

	public ChartPanel$QuoteChangeListenerForChartPanel(ChartPanel chartPanel) {
		this.chartPanel = chartPanel;
		// The instrument is fixed here. The panel must already have a history data type.
		this.instrument=chartPanel.getHisDataType().getInstrument();
	}

	public String getInstrument() {
		return this.instrument;
	}

	/**
	 * Always reports the quote as handled and refreshes the panel after each one.
	 */
	public boolean receiveQuote(QuoteData data) {
		this.chartPanel.receiveQuote(data);
		this.chartPanel.canvasGUIDataRefresh();
		return true;
	}

}
