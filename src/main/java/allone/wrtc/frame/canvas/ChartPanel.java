package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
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

	private boolean midPriceMode = false;

	public ChartPanel(TemplateCaptain template, boolean midPriceMode) {
		super();
		this.midPriceMode = midPriceMode;
		setFocusable(true);
		templateCaptain = template;
		// Safe to repeat, because the base class removes before adding.
		addFocusMouseListener();
		HistoryChart tmpCanvas = new HistoryChart(template);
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

	/**
	 * Created lazily and only once the chart has a history data type. Until then this returns
	 * null. destroyHisDataListener makes the next call build a fresh one.
	 */
	public HistoryDataListener getHisDataListener() {
		if (hisDataListener == null) {
			HistoryDataType aType = getHisDataType();
			if (aType != null) {
				hisDataListener = new ChartPanel$HisDataListenerForChartPanel(this, aType);
			}
		}
		return hisDataListener;
	}

	public HistoryDataType getHisDataType() {
		return ((HistoryChart) canvas).getHistoryDataType();
	}

	public HistoryDataCumulateListener getHisDataCumulateListener() {
		// Returns null while the chart has no history data type.
		if (hisDataCumulateListener == null && this.getHisDataType() != null) {
			hisDataCumulateListener = new ChartPanel$HistoryDataCumulateForChart(this);
		}
		return hisDataCumulateListener;
	}

	public void destroyHisDataCumulateListener() {
		hisDataCumulateListener = null;
	}

	public void destroyHisDataListener() {
		hisDataListener = null;
	}

	public QuoteReceiver getQuoteDataListener() {
		// The listener captures the instrument at creation. After a data type change, destroy and
		// re-get it to follow the new instrument.
		if (quoteDataListener == null && getHisDataType() != null) {
			quoteDataListener = new ChartPanel$QuoteChangeListenerForChartPanel(this);
		}
		return quoteDataListener;
	}

	public void destroyQuoteDataListener() {
		quoteDataListener = null;
	}

	public void setChartCanvas(final HistoryChart canvas) {
		// Skips reinstalling the same chart, which would detach and reattach its listeners. The
		// argument must be non-null.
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
		// Does nothing when no guides line is selected.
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
		// Switches only when no type is set yet or the new one differs. The chart then refreshes
		// and repaints.
		if(getChartDataType() == null ||( !getChartDataType().equals(aDataType))){
			((HistoryChart) canvas).switchChartDataType(aDataType);
			canvasGUIDataRefresh();
			repaint();
		}
	}

	public void receiveQuote(QuoteData aQuote) {
		if (canvas != null && aQuote != null) {
			// In mid-price mode the chart gets a clone instead of the instance passed in.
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

	public int getCrossLineHisDataUnit() {
		// Overrides the base version without its null check.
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
		// Uses the base canvas type; no cast is needed.
		this.canvas.setOrdinateVisible(aState);
	}

}
