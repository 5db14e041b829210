/*
 * Chart component that draws history data through a pen, reaching it as a HisDataLinePainter by
 * casting. Data, line type, properties and data-type settings are all forwarded to that pen. The
 * data and param setters do nothing while no pen is set, but refresh and checkRefresh assume a pen
 * exists.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.guides.pen.PenBase;

import java.awt.Point;
import java.util.Locale;

/**
 * 图表控件
 */
public class ChartComponent extends allone.wrtc.frame.canvas.component.ChartComponent {

	/**
	 * Set only when a pen exists, because setHistoryDatas ignores the array otherwise.
	 */
	protected HistoryData[] historyDatas;

	public ChartComponent() {
	}

	public void setChartStyle(ChartCanvas style) {
		setCanvas((allone.wrtc.frame.canvas.ChartCanvas) style);
	}

	public ChartCanvas getChartStyle() {
		return (ChartCanvas) getCanvas();
	}

	public void setHisLinePen(HisDataLinePainter pen) {
		setPen((PenBase) pen);
	}

	@Override
	public HisDataLinePainter getPen() {
		return (HisDataLinePainter) pen;
	}

	public void setHisLineText(String lineType) {
		((HisDataLinePainter) pen).setLineType(lineType);
	}

	public void setHisLineProperty(HisDataLineProperty pro) {
		((HisDataLinePainter) pen).setProperty(pro);
	}

	public HisDataLineProperty getHisLineProperty() {
		return ((HisDataLinePainter) pen).getProperty();
	}

	/**
	 * With no pen the array is neither kept nor forwarded, so the pen must be set before the data.
	 */
	public void setHistoryDatas(HistoryData[] p) {
		if (pen != null) {
			historyDatas = p;
			((HisDataLinePainter) pen).setData(p);
		}
	}

	public void setChartParam(ChartDataTypeParam param) {
		if (pen != null) {
			((HisDataLinePainter) pen).setDataType(param);
		}
	}

	@Override
	public boolean containsPoint(Point point) {
		// Always false, so hit tests never pick this component.
		return false;
	}

	@Override
	public void refresh() {
		// Throws NullPointerException if no pen has been set.
		pen.refresh();
	}

	@Override
	public void checkRefresh() {
		pen.checkRefresh();
	}

	@Override
	public void changeLookAndFeel(String lookAndFeelDefaults) {

	}

	public void onLocaleChanged(Locale newLocale) {
		refreshLocale();
	}

	public void refreshLocale() {

	}

}
