/*
 * Holds the chart's current data configuration, its history bars and the latest quote, and
 * notifies listeners kept in one EventListenerList. setParam stores a clone of the configuration,
 * clears the bars and fires chartDataChanged unless the new param equals the current one. The bars
 * are then supplied through setHistoryDatas, so isDataReady turns true only once both are present.
 * setQuote fires receiveQuote when the quote reference changes. The param and instrument getters
 * hand out clones rather than the stored objects.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.util.EventListenerUtil;

import javax.swing.event.EventListenerList;

import unnamed.ChartDataListener;

/**
 * 数据模型
 */
public class ChartDataModel {

	/**
	 * 图表当前正在使用的数据配置
	 */
	protected ChartDataTypeParam param;

	/**
	 * 当前图表数据（与历史数据配置param对应）
	 */
	protected HistoryData[] historyDatas;
	protected QuoteData quote;

	/**
	 * 事件支持
	 */
	private EventListenerList listeners = new EventListenerList();

	public ChartDataModel() {
		init();
	}

	private void init() {

	}

	/**
	 * @return Returns the param.
	 */
	public ChartDataTypeParam getParam() {
		// A clone failure is swallowed, so null here means either no param or a failed clone.
		ChartDataTypeParam dataParam = null;
		if (param == null) {
			return null;
		}
		try {
			dataParam = (ChartDataTypeParam) param.clone();
		} catch (Exception e) {

		}
		return dataParam;
	}

	/**
	 * 获取当前显示的数据类型
	 * @return
	 */
	public HistoryDataType getHistoryDataType() {
		if (param == null) {
			return null;
		}
		int cycle = param.getCycle();
		// Assumes the param has an instrument; the bid flag chooses the bid or ask series.
		String instrument = param.getInstrument().getInstrument();
		HistoryDataType dataType = new HistoryDataType(instrument, cycle, param.isBid());
		return dataType;
	}

	/**
	 * 设置数据并引发事件
	 * @param param1 The param to set.
	 */
	public void setParam(ChartDataTypeParam param1) {
		// Stays null when param1 is null or cloning fails, and that null is then stored and still
		// announced.
		ChartDataTypeParam newparam = null;
		if (param1 != null) {
			try {
				newparam = (ChartDataTypeParam) param1.clone();

			} catch (Exception e) {

			}
		}
		// The event is skipped only when a current param exists and equals the new one; with no
		// current param, calling setParam(null) twice fires chartDataChanged(null) twice.
		if (this.param != null) {
			if (this.param.equals(newparam)) {
				return;
			}
		}
		this.param = newparam;
		// Old bars belong to the old param, so they are dropped and isDataReady stays false until
		// new data is set.
		this.historyDatas = null;
		ChartDataListener[] es = listeners.getListeners(ChartDataListener.class);
		for (ChartDataListener e : es) {
			e.chartDataChanged(this.param);
		}
	}

	public Instrument getInstrument() {
		Instrument instrument = null;
		if (param != null) {
			try {
				instrument = (Instrument) param.getInstrument().clone();
			} catch (Exception e) {
				// A failed clone gives null, the same result as having no param.
				return null;
			}
		}
		return instrument;
	}

	public int getCycle() {
		if (param != null) {
			return param.getCycle();
		} else {
			// -1 stands for no param.
			return -1;
		}

	}

	/**
	 * @return Returns the historyDatas.
	 */
	public HistoryData[] getHistoryDatas() {
		return historyDatas;
	}

	public HistoryData getHistoryData(int index) {
		// For an array of length 3, indexes 0 to 2 pass and index 3 or -1 returns null.
		if ((index >= 0) && (historyDatas != null) && (historyDatas.length >= (index + 1))) {
			return historyDatas[index];
		} else {
			return null;
		}
	}

	public boolean isDataReady() {
		if ((historyDatas == null) || (param == null)) {
			return false;
		}
		return true;
	}

	/**
	 * 添加图表事件监听器
	 * @param e
	 */
	public void addChartListener(ChartDataListener e) {
		if (e == null)
			return;
		EventListenerUtil.addListener(e, ChartDataListener.class, listeners);
	}

	/**
	 * 移除图表事件监听器
	 * @param e
	 */
	public void removeChartListener(ChartDataListener e) {
		EventListenerUtil.removeListener(e, ChartDataListener.class, listeners);
	}

	/**
	 * @param historyDatas The historyDatas to set.
	 */
	public void setHistoryDatas(HistoryData[] historyDatas) {
		this.historyDatas = historyDatas;
	}

	public void setQuote(QuoteData value) {
		QuoteData oldQuote = quote;
		quote = value;
		// Compares references, so an equal but new quote object still notifies, and setting the
		// same object again does not.
		if (oldQuote != quote) {
			QuoteReceiver[] es = listeners.getListeners(QuoteReceiver.class);
			for (QuoteReceiver e : es) {
				e.receiveQuote(quote);
			}
		}
	}

	/**
	 * 添加报价监听器
	 * @param receiver
	 */
	public void addQuoteReceiver(QuoteReceiver receiver) {
		if (receiver == null)
			return;
		EventListenerUtil.addListener(receiver, QuoteReceiver.class, listeners);
	}

	/**
	 * 移除报价监听器
	 * @param receiver
	 */
	public void removeQuoteReceiver(QuoteReceiver receiver) {
		EventListenerUtil.removeListener(receiver, QuoteReceiver.class, listeners);
	}

	/**
	 * Only listeners and bars are cleared; param and quote are kept, so isDataReady stays false
	 * until setHistoryDatas runs again.
	 */
	public void reset() {
		EventListenerUtil.removeAllListeners(ChartDataListener.class, listeners);
		EventListenerUtil.removeAllListeners(QuoteReceiver.class, listeners);
		historyDatas = null;
	}

}
