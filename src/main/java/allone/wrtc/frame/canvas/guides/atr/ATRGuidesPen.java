/*
 * Draws the ATR guide and supplies its parameters and configuration panel. The constructor stores
 * a default "ATR" line property with the ATR color, and updateClientColor resets that color, while
 * changeLookAndFeel does nothing. refreshLines rebuilds linePoints from every selector key, and
 * getValueRange derives the range from the "ATR" series. Both depend on hasSelectableLines, which
 * needs a non-empty series and a displayed component.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

public class ATRGuidesPen extends GuidesPen{

	public ATRGuidesPen(){
		super();
		initDefaultProperty();
	}

	private void initDefaultProperty(){
		DataLineProperty property = new DataLineProperty(ATRGuide.GUIDES_NAME);
		property.setLineColor(WrtcColor.Color_GuidesPen_ATR);
		this.putLineProperty(ATRGuide.GUIDES_NAME, property);
	}
	
	@Override
	public boolean hasSelectableLines(){
		if(this.selector==null) return false;
		GuidesSeries[] series = this.selector.getSeries(ATRGuide.GUIDES_NAME);
		boolean guidesData = false;
		// An empty series counts as no data, so nothing is refreshed or ranged for it.
		guidesData = (series!=null&&series.length>0);
		if(this.canvasComponent.isDisplayed()&&guidesData){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public GuidesDataType copyGuidesData() {
		// Returns the held guidesData object itself, so changes made through the result reach this
		// pen.
		return this.guidesData;
	}
	
	@Override
	public DataLineCfgPanel getConfigPanel(){
		return new ATRDataLineCfgPanel(this.getCanvas());
	}
	
	@Override
	public int[] computePoints(Graphics2D g2d){
		/**
		 *  paint period
		 */
		//paint title
		int x = 5;
		int y = g2d.getFontMetrics().getHeight();
		String title = this.getNameTag()+":";
		g2d.setColor(WrtcColor.Color_ChartTitle);
		g2d.drawString(title, x, y);
		x += g2d.getFontMetrics().getStringBounds(title, g2d).getWidth()+5;
		
		// Falls back to a fresh property when none is stored, so drawing never reads a missing
		// property.
		DataLineProperty property = getLineProperty(ATRGuide.GUIDES_NAME)==null?new DataLineProperty(ATRGuide.GUIDES_NAME):getLineProperty(ATRGuide.GUIDES_NAME);
		g2d.setColor(property.getLineColor());
		//period
		if(this.guidesData!=null&&this.guidesData.getGuidesParam()!=null){
			String period = this.guidesData.getGuidesParam().getParam(ATRGuide.PERIOD_PARAM)+"";
			g2d.drawString(period, x, y);
		}
		
		// x is left at the start of the period text, not advanced past it.
		return new int[]{x,y};
	}
	
	@Override
	protected void drawContent(Graphics g){
	}
	
	@Override
	public GuidesParam createParam() {
		GuidesParam ret = new GuidesParam(this.getGuidesTag());
		ret.setParam(ATRGuide.PERIOD_PARAM,14.0);
		return ret;
	}

	@Override
	public String getGuidesTag() {
		return ATRGuide.GUIDES_ID;
	}

	@Override
	protected void refreshLines() {
		if(!this.hasSelectableLines()) return ;
		
		linePoints = new ConcurrentHashMap<String,Point[]>();
		
		String[] keys = this.selector.getKeys();
		ChartCanvas chartCanvas = null;
		chartCanvas = ((GuidesDataLine)this.canvasComponent).getCanvas();
		
		ValueRange vRange = chartCanvas.getData();
		DataUnitRange iRange = chartCanvas.getViewport();

		// Points are built only for an inverted value range and a valid viewport; otherwise
		// linePoints stays empty.
		if(vRange.isInverted()&&iRange.isValid()){
			for(int i=0;i<keys.length;i++){
				GuidesSeries[] series = this.selector.getSeries(keys[i]);
				// Keys whose points come back null are left out of the map.
				Point[] points = ChartUtil.buildGuidePoints(series, vRange, iRange, chartCanvas);
				if(points!=null){
					linePoints.put(keys[i], points);
				}
			}
		}
		
	}

	@Override
	public ValueRange getValueRange() {
		if(!this.hasSelectableLines()) return null;
		
		ValueRange info = new ValueRange();
		GuidesSeries[] series = this.selector.getSeries(ATRGuide.GUIDES_NAME);
		info.intersect(ChartUtil.computeRange(((GuidesDataLine)this.canvasComponent).getCanvas(), series));
		
		return info;
	}

	@Override
	public void changeLookAndFeel(String name){
	}
	
	@Override
	public void updateClientColor(){
		// Reuses the stored property when present, so only its line color changes.
		DataLineProperty property = getLineProperty(ATRGuide.GUIDES_NAME)==null?new DataLineProperty(ATRGuide.GUIDES_NAME):getLineProperty(ATRGuide.GUIDES_NAME);
		property.setLineColor(WrtcColor.Color_GuidesPen_ATR);
		this.putLineProperty(ATRGuide.GUIDES_NAME, property);
	}
}
