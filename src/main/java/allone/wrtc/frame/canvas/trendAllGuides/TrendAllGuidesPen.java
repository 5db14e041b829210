/*
 * Pen that draws the trend-results line for one guide id and lists trend names as a header row.
 * Results arrive through setTrendData, either directly or via the listener from getListener; that
 * method stores them and flags the pen and the canvas layout as stale. refreshLines turns the
 * stored results into screen points on a fixed -120..120 scale, keyed by getGuidesTag, and
 * drawLines joins them. Trend parameters live separately in a GuideTrendStore, whose keys supply
 * the names that computePoints draws.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.ConcurrentHashMap;

public class TrendAllGuidesPen extends GuidesPen {

	/**
	 * Constant returned by getGuidesIDKey. It is distinct from guidesId, the tag the points are
	 * stored under.
	 */
	private String guidesIdKey =  "trendAllGuidesID";;

	private String guidesId;

	private GuidesParam guidesParam;
	/**
	 * 趋势变化处理对象。
	 */
	private TrendResultListener listener;
	/**
	 * 内存中的数据。
	 */
	GuideTrendStore trendJudge = new GuideTrendStore();

	/**
	 * Null until the first setTrendData; while null, refreshLines produces no points.
	 */
	protected TrendResult[] trendData;

	private HistoryDataType historyDataType;

	public TrendAllCfg createConfigPanel() {
		// Uses the owning component, so attachOwner should have run first.
		return new TrendAllDataCfgPanel(getOwner());
	}

	public TrendAllGuideComponent getOwner() {
		return (TrendAllGuideComponent) canvasComponent;
	}

	public String getGuidesIDKey() {
		return guidesIdKey;
	}

	public void setGuidesID(String guidesID) {
		this.guidesId = guidesID;
	}

	public void setHistoryDataType(HistoryDataType type) {
		historyDataType = type;
	}

	public HistoryDataType getHistoryDataType() {
		return historyDataType;
	}

	public void clearTrend(){
		trendJudge.clearParams();
	}

	public GuideTrendStore getTrendJudge() {
		return trendJudge;
	}

	public void setTrendParam(GuideTrendParam param){
		trendJudge.putParam(param);
	}

	public String[] getTrendNames(){
		return trendJudge.getKeys();
	}

	@Override
	public int[] computePoints(Graphics2D g2) {
		// Draws each key left to right from x=5, stepping by the string width plus 5 pixels. For
		// example, names 40 and 60 pixels wide start at x=5 and x=50, both on a baseline one font
		// line height down.
		String[] names = trendJudge.getKeys();
		int x = 5;
		int y = g2.getFontMetrics().getHeight();
		g2.setColor(WrtcColor.Color_ChartTitle);
		for(int i=0;i<names.length;i++){
			g2.drawString(names[i],x, y);
			Rectangle2D bounds = g2.getFontMetrics().getStringBounds(names[i], g2);
			x += bounds.getWidth() + 5;
		}
		// Returns no points: the names are drawn here, and line points come from refreshLines.
		return null;
	}

	@Override
	protected void drawContent(Graphics g) {
	}

	@Override
	public void checkRefresh() {

	}

	public void attachOwner(TrendAllGuideComponent owner) {
		setComponent(owner);
	}

	@Override
	public void drawLines(Graphics2D g2) {

		g2.setColor(Color.GREEN);
		// Looks up points under the same tag refreshLines stored them with. With fewer than two
		// points nothing is drawn.
		Point[] points = (Point[]) linePoints.get(getGuidesTag());

		if(points != null && points.length > 1) {
			for(int i=0; i< points.length-1; i++) {
				Point p1 = points[i];
				Point p2 = points[i + 1];

				g2.drawLine(p1.x, p1.y, p2.x, p2.y);
			}
		}
	}

	/**
	 * @param param 数据源设置描述对象
	 */
	public void setParams(GuidesParam param) {
		this.guidesParam = param;
	}

	@Override
	public GuidesParam createParam() {
		return guidesParam;
	}

	@Override
	public void updateClientColor() {

	}

	@Override
	public String getGuidesTag() {
		return guidesId;
	}

	@Override
	protected void refreshLines() {
		// A fresh map is created first, so old points disappear when trendData is null or
		// buildTrendPoints returns null.
		linePoints = new ConcurrentHashMap<String, Point[]>();

		if(trendData == null)
			return;

		String tag = getGuidesTag();

		ChartCanvas owner = ((TrendAllGuideComponent) canvasComponent).getCanvas();
		ValueRange valueRange = owner.getClippedRange();
		// Forces the canvas's clipped range to -120..120, matching getValueRange, so trend values
		// are always scaled into that band.
		valueRange.setMaxValue(120);
		valueRange.setMinValue(-120);
		DataUnitRange unitRange = owner.getViewport();
		Point[] points = ChartUtil.buildTrendPoints(trendData, valueRange, unitRange, owner);
		// ConcurrentHashMap rejects null keys, so setGuidesID must have been called before points
		// can be stored.
		if( points != null)
			linePoints.put(tag, points);
	}

	public TrendResultListener getListener() {
		// Created once and reused, so the same instance can later be removed from whatever it was
		// added to.
		if( listener == null)
			listener = new TrendAllPenListener(this);
		return listener;
	}

	@Override
	public ValueRange getValueRange() {

		// Without selectable lines the pen reports no range at all.
		if (!hasSelectableLines()) {
			return null;
		}

		ValueRange valueRange = new ValueRange();
		valueRange.setMinValue(-120);
		valueRange.setMaxValue(120);
		return valueRange;
	}

	@Override
	public void changeLookAndFeel(String UIName) {

	}

	public void setTrendData(TrendResult[] results){

		// Needs attachOwner and a canvas. Nothing is drawn here; the canvas layout and this pen
		// are only flagged as stale.
		trendData = results;

		((TrendAllGuideComponent) canvasComponent).getCanvas().setLayoutDirty(true);

		dirty = true;
	}

}
