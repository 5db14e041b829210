/*
 * Draws guide lines for a trend result view as a green polyline on a fixed -120 to 120 value
 * scale. Guide results arrive through the adapter from getGuidesAdapter and are stored by
 * setGuidesData, which marks the canvas layout and this pen dirty. refreshLines then maps them to
 * screen points under the current key, and drawLines connects those points. Trend results and
 * trend parameters arrive through getResultAdapter and applyTrendParam; they are kept for readers
 * of trendResults and getResultParam and are not drawn here. Methods that reach the canvas cast
 * canvasComponent to TrendResultComponent, so that component must be set first.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

@SuppressWarnings("rawtypes")
public class TrendGuidesPen extends GuidesPen{
	/**
	 * Constant tag returned by refreshCanvas; the points map is keyed by key, not by this value.
	 */
	private String allGuidesKey = "trendAllGuidesID";
	/**引导线数据*/
	private GuideResult[] guidesData2;
	
	/**
	 * Tag that getGuidesTag returns and linePoints is keyed by. It is null until setKey runs, and
	 * a refresh that yields points needs it set, because ConcurrentHashMap rejects null keys.
	 */
	private String key;
	public String refreshCanvas(){
		return allGuidesKey;
	}
    
    public void setKey(String key) {
		this.key = key;
	}

	@Override
	protected void drawContent(Graphics g) {
		//不需要绘画
	}

    /**
	 * 趋势判断结果
	 */
    protected TrendResult [] trendResults;
    
    
	private GuidesParam guidesParam;
	@Override
	public GuidesParam createParam() {
		return guidesParam;
	}
	
	public void setGuidesParam(GuidesParam guidesParam) {
		this.guidesParam = guidesParam;
	}
	
	@Override
	public String getGuidesTag(){
		return key;
	}
	
    public void setSelector(TrendResultComponent selector){
        setComponent(selector);
    }
    
    @Override
    public void checkRefresh(){
    	
    }
    
    

	@Override
	public void drawLines(Graphics2D g) {
		g.setColor(Color.GREEN);
		// Reads the points stored by refreshLines under the current tag. A null array or a single
		// point draws nothing, and n points give n-1 segments.
		Point [] p = (Point[]) linePoints.get(getGuidesTag());
		if(p!=null&&p.length>1){
			for(int i = 0;i<p.length-1;i++){
				Point p1 = p[i];
				Point p2 = p[i+1];
				g.drawLine(p1.x, p1.y, p2.x, p2.y);
			}
		}
	}

	@Override
	public int[] computePoints(Graphics2D g) {
		return null;
	}

    
    @Override
    protected void refreshLines(){
		// A new map on each refresh drops points left under an earlier tag or from an earlier
		// result set.
		linePoints = new ConcurrentHashMap<String, Point[]>();
		String tag = getGuidesTag();
		ChartCanvas canvas = ((TrendResultComponent)canvasComponent).getCanvas();
		ValueRange range = canvas.getData();
		// Sets the range from canvas.getData() to the same -120..120 scale that getValueRange
		// reports, so results map onto that fixed scale.
		range.setMaxValue(120f);
		range.setMinValue(-120f);
		DataUnitRange param = canvas.getViewport();
		// Maps guidesData2 onto the canvas using that value range and the viewport's visible data
		// units.
		Point [] points = ChartUtil.buildSamplePoints(guidesData2, range, param, canvas);
		// When no points come back, the tag stays absent and drawLines draws nothing.
		if(points!=null){
			linePoints.put(tag, points);
		}
	}

    public GuidesResultListener getGuidesAdapter() {
		// Created lazily once; later calls return the same adapter instance.
		if(guidesAdapter==null){
			guidesAdapter = new TrendGuidesAdapter(this);
		}
		return guidesAdapter;
	}
    public TrendResultListener getResultAdapter() {
		if(resultAdapter==null){
			resultAdapter = new TrendResultAdapter(this);
		}
		return resultAdapter;
	}
    /**
     * 更新引导线数据
     * @param result
     */
    public void setGuidesData(GuideResult [] result){
		guidesData2 = result;
		((TrendResultComponent)canvasComponent).getCanvas().setLayoutDirty(true);
        dirty = true;
	}
    
    public void setTrendResults(TrendResult [] trendResults){
		// Stored for readers only; drawing in this class uses guidesData2 alone.
		this.trendResults = trendResults;
		((TrendResultComponent)canvasComponent).getCanvas().setLayoutDirty(true);
        dirty = true;
	}

	private TrendResultListener resultAdapter;
	 
	private GuidesResultListener guidesAdapter;
	@Override
	public ValueRange getValueRange() {
		// A fixed -120..120 range is returned only while hasSelectableLines is true; otherwise the
		// result is null.
		if(!this.hasSelectableLines()){
			return null;
		}
		ValueRange param = new ValueRange();
		param.setMinValue(-120f);
		param.setMaxValue(120f);
		return param;
	}
	@Override
	public void changeLookAndFeel(String lookAndFeel) {
	}
	@Override
	public void updateClientColor() {
		
	}

	/**
	 * The same store is handed out by getResultParam and by TrendResultAdapter.getStore, and
	 * applyTrendParam adds to it.
	 */
	GuideTrendStore resultParam = new GuideTrendStore();
	public void applyTrendParam(GuideTrendParam trendParam) {
		resultParam.putParam(trendParam);
	}

	public GuideTrendStore getResultParam() {
		return resultParam;
	}
}
