/*
 * Panel holding one canvas, either a TrendResultsCanvas or a TrendAllGuidesPanel, and routing
 * updates to it. Each method casts the canvas to the kind it needs, so it only works with the
 * matching setter's canvas. One adapter per listener kind is created lazily around this panel, and
 * the destroy methods drop the cached instance so the next getter builds a new one. Data updates
 * push to the canvas, then call canvasGUIDataRefresh.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesPanel;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

public class TrendPanel extends CanvasPanel {

	private static final long serialVersionUID = -2221452777566743590L;

	protected GuidesResultListener  trendForecastListener = null;

	protected TrendResultListener trendResultChangeListener = null;

	/**
	 * 获取预测数据监听器
	 */
	public GuidesResultListener getTrendDataChangeListener() {
		if(trendForecastListener == null){
			// Cached until destroyTrendForecastListener or the two-argument switchGuidesDataStyle
			// clears the field. Clearing it does not unregister the old adapter anywhere here.
			trendForecastListener = new TrendPanelGuidesAdapter(this);
		}

		return trendForecastListener;
	}

	public TrendResultListener getTrendResultChangeListener() {
		
		if(trendResultChangeListener == null){
			trendResultChangeListener = new TrendPanelResultAdapter(this);
		}

		return trendResultChangeListener;
	}

	/**
	 * 注入趋势画布
	 */
	public void setTrendCanvas(TrendResultsCanvas canvas){

		super.setCanvas(canvas);
	}

	/**
	 * 注入趋势画布
	 */
	public void setTrendAllCanvas(TrendAllGuidesPanel canvas){

		super.setCanvas(canvas);

	}

	/**
	 * 卸载监听器
	 */
	public void destroyTrendForecastListener() {

		trendForecastListener = null;
	}

	public void destroyTrendResultChangeListener(){

		trendResultChangeListener = null;
	}

	public void updateGuidesData(GuideResult[] results){
		((TrendResultsCanvas) canvas).setGuidesData(results);
		this.canvasGUIDataRefresh();
	}

	public void updataTrendResult(TrendResult[] results){
		((TrendAllGuidesPanel) canvas).setTrendParams(results);
		this.canvasGUIDataRefresh();
	}

	public GuidesDataType getGuidesDataType() {
		// Returns a clone of the canvas store's data type, or null when none has been set.
		return ((TrendResultsCanvas) canvas).layoutOrdinateAreas();
	}

	public void switchGuidesDataStyle(GuidesDataType type,Instrument instrument) {
		if(canvas == null)
			return;
		((TrendResultsCanvas) canvas).onGuidesData(type,instrument);
		// After a type switch the cached forecast adapter is dropped, so
		// getTrendDataChangeListener then returns a new one.
		trendForecastListener = null;
		this.canvasGUIDataRefresh();
	}

	public void switchGuidesDataStyle() {
		// Like the two-argument form, does nothing when no canvas is set.
		if(canvas == null)
			return;
		((TrendAllGuidesPanel) canvas).resetTrend();
		this.canvasGUIDataRefresh();
	}

	/**
	 * 注入图层画笔
	 */
	public void setTrendDataLinePen(TrendGuidesPen pen) {
		((TrendResultsCanvas) canvas).setAllDataLinePen(pen);
	}

	/**
	 * Registers the pen's result adapter with the canvas store through
	 * TrendResultsCanvas.setDataLinePen.
	 */
	public void setTrendAllDataLinePen(TrendGuidesPen pen){
		((TrendResultsCanvas) canvas).setDataLinePen(pen);
	}
}
