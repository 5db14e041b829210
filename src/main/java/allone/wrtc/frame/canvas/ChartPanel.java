/*
 * A CanvasPanel that always hosts a HistoryChart built from the given TemplateCaptain. It exposes
 * chart operations (analysis shapes, guide lines, history data and quotes) by casting the
 * inherited canvas field to HistoryChart. Three data-feed adapters are created lazily, each tied
 * to the chart's history data type: a history listener, a cumulate listener and a quote receiver.
 * The destroy* methods only drop the cached instance, so the next getter builds a fresh one.
 * History updates go to the container's recHisData. Quotes go to the chart and then trigger a
 * size-checked refresh, and each new bar makes the chart refresh its layers.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.template.TemplateCaptain;

import java.awt.event.ComponentEvent;

import unnamed.GuidesListener;

/**
 * 显示历史数据图表的画布面板。
 */
public class ChartPanel extends CanvasPanel {

	private static final long serialVersionUID = -8630185119181336431L;

	protected HistoryDataListener hisDataListener;

	protected HistoryDataCumulateListener hisDataCumulateListener;

	protected QuoteReceiver quoteDataListener;

	private TemplateCaptain templateCaptain;

	/**
	 * When true, receiveQuote hands the chart the result of aQuote.clone() instead of the received
	 * object.
	 */
	private boolean midPriceMode = false;

	public ChartPanel(TemplateCaptain template, boolean midPriceMode) {
		super();
		this.midPriceMode = midPriceMode;
		setFocusable(true);
		templateCaptain = template;
		// Safe to repeat after super(), because addFocusMouseListener removes before it adds.
		addFocusMouseListener();
		HistoryChart tmpCanvas = new HistoryChart(template);
		// The chart is given this panel as its container before it is installed.
		tmpCanvas.setContainer(this);
		setChartCanvas(tmpCanvas);
	}

	public TemplateCaptain getTemplateCaptain() {
		return templateCaptain;
	}

	public void addChartGuidesListListener(GuidesListener guidesListener) {
		((HistoryChart) canvas).dispatcher
				.addGuidesListener(guidesListener);
	}

	public void removeChartGuidesListListener(GuidesListener guidesListener) {
		((HistoryChart) canvas).dispatcher
				.removeGuidesListener(guidesListener);
	}

	public boolean isSelectedComponent() {
		if (canvas != null) {
			return ((HistoryChart) canvas).hasSelectedShape();
		}
		return false;
	}

	public boolean isDrawCross() {
		return ((HistoryChart) canvas).isAreaVisible();
	}

	public void componentResized(ComponentEvent e) {
		super.componentResized(e);
	}

	public HistoryDataListener getHisDataListener() {
		// Stays null while the chart has no history data type, so callers can receive null. The
		// same holds for the other two getters.
		if (hisDataListener == null) {
			HistoryDataType aType = getHisDataType();
			if (aType != null) {
				hisDataListener = new HisDataListenerForChartPanel(this, aType);
			}
		}
		return hisDataListener;
	}

	public HistoryDataType getHisDataType() {
		return ((HistoryChart) canvas).getHistoryDataType();
	}

	public HistoryDataCumulateListener getHisDataCumulateListener() {
		if (hisDataCumulateListener == null && this.getHisDataType() != null) {
			hisDataCumulateListener = new HistoryDataCumulateForChart(this);
		}
		return hisDataCumulateListener;
	}

	/**
	 * Clears only the cached reference; the next getter builds a new listener.
	 */
	public void destroyHisDataCumulateListener() {
		hisDataCumulateListener = null;
	}

	public void destroyHisDataListener() {
		hisDataListener = null;
	}

	public QuoteReceiver getQuoteDataListener() {
		if (quoteDataListener == null && getHisDataType() != null) {
			quoteDataListener = new QuoteChangeListenerForChartPanel(this);
		}
		return quoteDataListener;
	}

	public void destroyQuoteDataListener() {
		quoteDataListener = null;
	}

	public void setChartCanvas(final HistoryChart canvas) {
		// Skips setCanvas when the chart equals the current one, so its size and key text are not
		// reapplied. A null argument throws here.
		if (!canvas.equals(this.canvas)) {
			super.setCanvas(canvas);
		}
	}

	public HistoryChart getChartCanvas() {
		return (HistoryChart) this.canvas;
	}

	public void addAnalyzeShape(AnalyzeShape aShape) {
		((HistoryChart) canvas).addAnalyzeShape(aShape);
	}

	public void delSelectedAnalyzeShape() {
		((HistoryChart) canvas).delSelectedAnalyzeShape();
	}

	public void delAnalyzePicture(String atID) {
		((HistoryChart) canvas).delAnalyzePicture(atID);
	}

	public void delAllAnalyzeShape() {
		((HistoryChart) canvas).clearShapes();
	}

	public boolean containsAnalyzes(String aType) {
		return ((HistoryChart) canvas).hasAnalyzePicture(aType);
	}

	public void setHisLinePen(HisDataLinePainter linePen) {
		((HistoryChart) canvas).setHisLinePen(linePen);
	}

	public void changeHisDataLineType(String lineType) {
		((HistoryChart) canvas).removeAnalyzeLine(lineType);
	}

	public void addGuidesLine(GuidesPen aGuidesPen) {
		((HistoryChart) canvas).addGuidesDataLine(aGuidesPen);
	}

	public void delGuidesLine(String dataTypeID) {
		((HistoryChart) canvas).delGuidesLine(dataTypeID);
	}

	public void delSelectedGuidesLine() {
		GuidesParam aParam = ((HistoryChart) canvas)
				.getGuidesParam();
		// Does nothing when no guide line is selected.
		if (aParam != null) {
			delGuidesLine(aParam.getGuideID());
		}
	}

	/**
	 * 获取所选指标的参数，如果未选择，则为 null。
	 */
	public GuidesParam getSelectedGuidesLineType() {
		return ((HistoryChart) canvas).getGuidesParam();
	}

	protected GuidesDataType[] getAllGuidesDataTypeParam() {
		return ((HistoryChart) canvas).getGuidesDataTypes();
	}

	protected GuidesDataLine[] getAllGuidesDataLine() {
		return ((HistoryChart) canvas).getGuidesLines();
	}

	protected ChartDataTypeParam getChartDataType() {
		return ((HistoryChart) canvas).getHistoryStore().getParam();
	}

	public void updateHisData(HistoryData[] datas) {
		((HistoryChart) canvas).setHistoryData(datas);
	}

	public void switchChartDataType(ChartDataTypeParam aDataType) {
		// Switches when there is no current type or the type differs; an equal type is ignored.
		// After switching, the size-checked refresh runs as well as a direct repaint().
		if(getChartDataType() == null ||( !getChartDataType().equals(aDataType))){
			((HistoryChart) canvas).switchChartDataType(aDataType);
			canvasGUIDataRefresh();
			repaint();
		}
	}

	public void receiveQuote(QuoteData aQuote) {
		if (canvas != null && aQuote != null) {
			if (this.midPriceMode) {
				aQuote = (QuoteData) aQuote.clone();
			}
			((HistoryChart) canvas).updateQuote(aQuote);
		}
	}

	public void destroy() {
		super.destroy();
	}

	public HistoryData getHistoryDataByIndex(int index) {
		return ((HistoryChart) canvas).getHistoryData(index);
	}

	public HistoryData[] getHistoryDatas() {
		return ((HistoryChart) canvas).getHistoryDataArray();
	}

	/**
	 * Unlike the inherited version, this has no null check and requires a canvas.
	 */
	public int getCrossLineHisDataUnit() {
		return ((HistoryChart) canvas).getVisibleRange();
	}

	public DataUnitRange getCanvasDataUnitsRange() {
		return ((HistoryChart) canvas).getDataSource();
	}

	public void analyzeShapeDataChange(TrendResult[] trendResult,
			String histDataType) {
		((HistoryChart) canvas).addTrendSignals(trendResult,
				histDataType);
	}

	public void setCrossDrawState(boolean aState) {
		((HistoryChart) canvas).changeDrawCrossState(aState);
	}

	public void setCrossLabelDrawState(boolean aState) {
		this.canvas.setOrdinateVisible(aState);
	}

	/**
	 * Forwards history updates to the panel's container. It keeps a reference to the panel so it
	 * can read the cached listener.
	 */
	public static class HisDataListenerForChartPanel extends AbstractHistoryDataListener {
	
		private static final long serialVersionUID = -8727274923231790054L;
		final ChartPanel chartPanel;
	
		public HisDataListenerForChartPanel(ChartPanel chartPanel,HistoryDataType aDataType){
			super(aDataType);
			this.chartPanel=chartPanel;
		}

		public void historyDataChanged(HistoryData[] data, boolean atStart) {
			// 317 为分时图周期
			if (getHistoryDataType().getDataCycle() == 317) {
				data = fixTimeShareHisData(data);
			}
			try {
				// If recHisData throws, the exception is swallowed. CycleDataCaptain is then asked
				// to remove the panel's cached history listener; getHisDataListener creates one
				// first if none is cached.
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
			// Returns the same array instance that was passed in.
			return datas;
		}
	
	}

	/**
	 * The data type is read from the panel on every call, so it follows later chart type switches.
	 */
	public static class HistoryDataCumulateForChart implements
			HistoryDataCumulateListener {

		private static final long serialVersionUID = -1959158733624387153L;
	
		final ChartPanel chartPanel;
	
		protected HistoryDataCumulateForChart(ChartPanel chartPanel){
			this.chartPanel=chartPanel;
		}
		public HistoryDataType getHistoryDataType() {
			return this.chartPanel.getHisDataType();
		}

		/**
		 * The new bar itself is ignored; its arrival only triggers a layer refresh on the chart.
		 */
		public void newHistoryDataCreated(HistoryData aHisData) {
			((HistoryChart) this.chartPanel.canvas).refreshLayers();
		}

	}

	/**
	 * The instrument is captured once at construction, so a later switchChartDataType does not
	 * change what getInstrument reports. The constructor requires the chart to have a history data
	 * type, which getQuoteDataListener checks.
	 */
	public static class QuoteChangeListenerForChartPanel implements QuoteReceiver {

		private static final long serialVersionUID = 2201481392574748681L;

		final ChartPanel chartPanel;

		private String instrument;

		public QuoteChangeListenerForChartPanel(ChartPanel chartPanel) {
			this.chartPanel = chartPanel;
			this.instrument=chartPanel.getHisDataType().getInstrument();
		}

		public String getInstrument() {
			return this.instrument;
		}

		public boolean receiveQuote(QuoteData data) {
			this.chartPanel.receiveQuote(data);
			this.chartPanel.canvasGUIDataRefresh();
			// Every quote is reported as accepted.
			return true;
		}

	}

}
