/*
 * Draws the AO guide as vertical bars that hang from a dashed zero line, under a title showing the
 * short and long periods. refreshLines must run before drawLines, because it sets zeroY and
 * rebuilds linePoints, which drawLines only reads. updateClientColor stores the up and down colors
 * under KEY_UP and KEY_DOWN in the "AO" line property. Both computePoints and drawLines take their
 * colors from there. hasSelectableLines gates drawing, range computation and refresh alike.
 */
package allone.wrtc.frame.canvas.guides.ao;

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

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

public class AOGuidesPen extends GuidesPen{
	public static String KEY_DOWN = "AO-";
	public static String KEY_UP = "AO+";
	/**
	 * Pixel row of the value 0, recomputed on each refreshLines call and kept until the next one.
	 */
	private int zeroY;
	
	public AOGuidesPen(){
		
	}
	
	@Override
	public boolean hasSelectableLines() {
		if(this.selector==null) return false;
		
		GuidesSeries[] series = this.selector.getSeries("AO");
		boolean seriesTemp = false;
		
		boolean guidesData = false;
		// seriesTemp is always false, so any non-null "AO" series, even an empty one, counts as
		// data here.
		guidesData = ((seriesTemp||series!=null)?true:false);
		
		if(this.canvasComponent.isDisplayed()&&guidesData){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public DataLineCfgPanel getConfigPanel(){
		return new AODataLineCfgPanel(this.getCanvas());
	}
	
	/**
	 * 
	 * @param g2d
	 * @return  {x,y}
	 */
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
		// Each text item moves x past its own width plus a 5 pixel gap.
		x += g2d.getFontMetrics().getStringBounds(title, g2d).getWidth()+5;
		
		DataLineProperty property = getLineProperty("AO")==null?new DataLineProperty("AO"):getLineProperty("AO");
		// The short period is drawn in the down color and the long period in the up color.
		g2d.setColor(property.getColorParam(KEY_DOWN));
		//shortPeriod
		if(this.guidesData!=null&&this.guidesData.getGuidesParam()!=null){
			String shortPeriod = this.guidesData.getGuidesParam().getParam("ShortPeriod")+"";
			g2d.drawString(shortPeriod, x, y);
			
			g2d.setColor(property.getColorParam(KEY_UP));
			//longPeriod
			String longPeriod = this.guidesData.getGuidesParam().getParam("LongPeriod")+"";
			x += g2d.getFontMetrics().getStringBounds(shortPeriod, g2d).getWidth()+5;
			g2d.drawString(longPeriod, x, y);
			x += g2d.getFontMetrics().getStringBounds(longPeriod, g2d).getWidth()+5;
		}
		
		return new int[]{x,y};
	}
	
	@Override
	protected void drawContent(Graphics g){
	}

	@Override
	protected void drawLines(Graphics2D g2d){
		if(!this.hasSelectableLines()){
			return;
		}
		
		g2d.setColor(Color.BLACK);
		// Draws the title row first; its returned position is not used here.
		computePoints(g2d);
		
		float dash[] = { 2.0f, 2.0f };
		// The dashed stroke, 2 on and 2 off, is used only for the zero line; the next stroke
		// change restores a solid 1 pixel line for the bars.
		g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 1.0f));
		Dimension size = ((GuidesDataLine)this.canvasComponent).getCanvas().getCanvasSize();
		g2d.drawLine(0, zeroY, size.width, zeroY);
		g2d.setStroke(new BasicStroke(1.0f));
	
		Point[] points = (Point[]) linePoints.get("AO");
		DataLineProperty property = (DataLineProperty) this.lineProperties.get("AO");
		g2d.setColor(property.getLineColor());
		if(points!=null){
			for(int k=0;k<points.length-1;k++){
				// The color depends only on whether this point's y is larger than the next point's
				// y; equal rows take the KEY_UP color.
				if(points[k].y>points[k+1].y){//down
					g2d.setColor(property.getColorParam(KEY_DOWN));
				}else{//up
					g2d.setColor(property.getColorParam(KEY_UP));
				}
				
				g2d.drawLine(points[k].x, points[k].y, points[k].x, zeroY);
			}
				// The last point has no successor, so it keeps the color set in the final loop
				// pass, or the plain line color when there is only one point.
				g2d.drawLine(points[points.length-1].x, points[points.length-1].y, points[points.length-1].x, this.zeroY);
		}
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam ret = new GuidesParam(this.getGuidesTag());
		ret.setParam("ShortPeriod",5.0);
		ret.setParam("LongPeriod",34.0);
		return ret;
	}

	@Override
	public String getGuidesTag() {
		return "AO";
	}

	@Override
	protected void refreshLines() {
		if(!this.hasSelectableLines()) return ;
		
		// A fresh map replaces the old one, so keys absent from this refresh disappear.
		linePoints = new ConcurrentHashMap<String,Point[]>();
		
		String[] keys = this.selector.getKeys();
		ChartCanvas chartCanvas = null;
		chartCanvas = ((GuidesDataLine)this.canvasComponent).getCanvas();
		
		ValueRange vRange = chartCanvas.getData();
		DataUnitRange iRange = chartCanvas.getViewport();
		Dimension cSize = ((GuidesDataLine)this.canvasComponent).getCanvas().getCanvasSize();
		
		// Maps value 0 to a row between 0 and the canvas height using the range's max and min.
		// This runs before the check below, so the zero line moves even when no points are built.
		zeroY = ChartUtil.interpolateRound(0.0f, vRange.getMaxValue(), vRange.getMinValue(), 0, cSize.height);
		// Without an inverted range and a valid viewport, linePoints stays empty and drawLines
		// draws no bars.
		if(vRange.isInverted()&&iRange.isValid()){
			for(int i=0;i<keys.length;i++){
				GuidesSeries[] series = this.selector.getSeries(keys[i]);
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
		GuidesSeries[] series = this.selector.getSeries("AO");
		info.intersect(ChartUtil.computeRange(((GuidesDataLine)this.canvasComponent).getCanvas(), series));
		
		return info;
	}
	
	@Override
	public void changeLookAndFeel(String name){
		this.updateClientColor();
	}
	
	@Override
	public void updateClientColor(){
		DataLineProperty property = getLineProperty("AO")==null?new DataLineProperty("AO"):getLineProperty("AO");
		property.setColorParam(KEY_UP, WrtcColor.Color_GuidesPen_AO_PO);
		property.setColorParam(KEY_DOWN, WrtcColor.Color_GuidesPen_AO_NE);
		this.putLineProperty("AO", property);
	}


}
