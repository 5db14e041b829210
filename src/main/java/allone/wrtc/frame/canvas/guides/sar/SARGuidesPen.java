/*
 * Draws the SAR indicator as coloured dots on a chart canvas. refreshLines turns each series in
 * the selector into screen points stored in linePoints. drawLines paints one dot per point, taking
 * the rise or fall colour from the trend of the matching series entry. Most methods first check
 * hasSelectableLines, which needs a selector, an active canvas component and a non-empty SAR
 * series. The pen also supplies default parameters, the caption and the configuration panel.
 */
package allone.wrtc.frame.canvas.guides.sar;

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

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class SARGuidesPen extends GuidesPen {

	public SARGuidesPen() {
		initDefaultProperty();
	}

	/**
	 * Stores the default colours under INDICATOR_NAME, the property name that drawLines and the
	 * config panel read.
	 */
	private void initDefaultProperty() {
		DataLineProperty property = new DataLineProperty(SARCalculator.INDICATOR_NAME);
		property.setColorParam(FALL_COLOR_KEY, WrtcColor.Color_GuidesPen_SAR_Fall);
		property.setColorParam(RISE_COLOR_KEY, WrtcColor.Color_GuidesPen_SAR_Rise);
		putLineProperty(SARCalculator.INDICATOR_NAME, property);
	}

	@Override
	public boolean hasSelectableLines() {	
		if(selector == null){return false;}
		GuidesSeries[] seriesSAR = selector.getSeries(SARCalculator.INDICATOR_NAME);
		boolean has = false;
		if(canvasComponent.isActive()) {
			if (seriesSAR != null && seriesSAR.length > 0) {
				has = true;
			}			
		}
		return has;
	}
	
	public GuidesSeries[] refreshCanvas() {
		if(selector == null || !hasSelectableLines()) return null;
		GuidesSeries[] seriesSAR = selector.getSeries(SARCalculator.INDICATOR_NAME);			
		return seriesSAR ;
	}

	@Override
	public GuidesDataType copyGuidesData() {
		// Returns the pen's own guidesData object, so changes made through the result affect the
		// pen.
		return this.guidesData;
	}	
		
	@Override
	protected void refreshLines() {		
		if(!hasSelectableLines()){return;}
		// A fresh map is built on each call, and points are stored under every key from
		// selector.getKeys, not only under INDICATOR_NAME.
		linePoints = new ConcurrentHashMap<String, Point[]>();
		String[] names = selector.getKeys();
		ChartCanvas canvas = ((GuidesDataLine)this.canvasComponent).getCanvas();				
		ValueRange clippedRange= canvas.getClippedRange();
		DataUnitRange viewport = canvas.getViewport();
		if(!clippedRange.isEmpty() || !viewport.isValid()) return;
		Point[] points = null;
		for (int i = 0; i < names.length; i++) {
			// A series for which buildGuidePoints returns null gets no entry, and drawLines then
			// draws nothing for it.
			points = ChartUtil.buildGuidePoints(selector.getSeries(names[i]), clippedRange, viewport, canvas);
			if(points != null)
				linePoints.put(names[i], points);
		}
	}
	
	/** 用于打印简要图表示 */
	public String toString() {
		return "SAR";
	}

	@Override
	public ValueRange getValueRange() {
		if(!hasSelectableLines()){return null;}
		ChartCanvas canvas = ((GuidesDataLine)this.canvasComponent).getCanvas();
		ValueRange range = new ValueRange();		
		GuidesSeries[] seriesSAR = selector.getSeries (SARCalculator.INDICATOR_NAME);		
		ValueRange temp = ChartUtil.computeRange(canvas, seriesSAR);
		range.intersect(temp);
		return range ;
	}
	
	@Override
	protected void drawContent(Graphics graph) {
	}	

	@Override
	protected void drawLines(Graphics2D graphics) {
		if(!hasSelectableLines()){return;}
				
		// Each point is drawn as a zero-length line, which this stroke renders as a dot.
		graphics.setStroke(new BasicStroke(2.0f));
		GuidesSeries[] seriesSAR = selector.getSeries(SARCalculator.INDICATOR_NAME);
		Point[] points = (Point[]) linePoints.get(SARCalculator.INDICATOR_NAME);
		DataUnitRange viewport = ((GuidesDataLine)canvasComponent).getCanvas().getViewport();
		if(seriesSAR == null || points == null) return ;			
		Color color = null;
		for (int i = 0; i < points.length; i++) {
			DataLineProperty property = getLineProperty(SARCalculator.INDICATOR_NAME);
			// Point i maps to series entry i plus the viewport's first data unit, so a first unit
			// of 40 makes point 0 use seriesSAR[40]; points past the end of the series are
			// skipped.
			if(i + viewport.getFirstDataUnit() < seriesSAR.length){
				color = seriesSAR[i + viewport.getFirstDataUnit() ].isUpTrend() ?
						property.getColorParam(RISE_COLOR_KEY) : property.getColorParam(FALL_COLOR_KEY);
				// A null colour keeps the colour set for the previous dot.
				if(color != null) graphics.setColor(color);
				graphics.drawLine(points[i].x, points[i].y, points[i].x, points[i].y);
			}			
		}
	}

	@Override
	public void changeLookAndFeel(String clazz) {
	}

	public void applyLocale(Locale locale) {	
	}
	
	@Override
	public GuidesParam createParam() {
		// The defaults are a start of 0.02 and a cap of 0.2, stored under the keys that
		// SARCalculator and the config panel read.
		GuidesParam param = new GuidesParam(getGuidesTag());
		param.setParam(SARCalculator.ACCELERATORY_KEY, 0.02d); // 加速因子
		param.setParam(SARCalculator.MAXIMUM_KEY, 0.2d); // 最大
		return param;
	}

	@Override
	public int[] computePoints(Graphics2D graphics) {		
		// The font height is used as the baseline, so the caption sits one line below the top.
		int ascent = graphics.getFontMetrics().getHeight();
		int y = ascent;
		int x = 5;
		
		String nameTag = getNameTag() + ":";
		graphics.setColor(WrtcColor.Color_ChartTitle);
		graphics.drawString(nameTag, x, y);
		// x advances by each string's width plus a 5-pixel gap.
		x += graphics.getFontMetrics().getStringBounds(nameTag, graphics).getWidth() + 5;
		graphics.setColor(WrtcColor.Color_GuidesPen_SAR_Fall);
		if(this.guidesData != null && this.guidesData.getGuidesParam() != null){			
			String tag = this.guidesData.getGuidesParam().getParam(SARCalculator.ACCELERATORY_KEY) + "";
			graphics.drawString(tag, x, y);
			x += graphics.getFontMetrics().getStringBounds(tag, graphics).getWidth() + 5;
			
			tag = this.guidesData.getGuidesParam().getParam(SARCalculator.MAXIMUM_KEY) + "";
			graphics.setColor(WrtcColor.Color_GuidesPen_SAR_Rise);
			graphics.drawString(tag, x, y);
		}
		
		// The returned x is where the last drawn value starts; with no params, it is the position
		// just after the name tag.
		return new int[] { x , y };
	}
		
	@Override
	public DataLineCfgPanel getConfigPanel() {
		return new SARDataLineCfgPanel(this.getCanvas());
	}

	@Override
	public void updateClientColor() {
		// Reuses the stored property when one exists and overwrites only its two colour entries
		// with the current WrtcColor values.
		DataLineProperty property = getLineProperty(SARCalculator.INDICATOR_NAME) == null ?  
      new DataLineProperty(SARCalculator.INDICATOR_NAME) : getLineProperty(SARCalculator.INDICATOR_NAME);  
		property.setColorParam(FALL_COLOR_KEY, WrtcColor.Color_GuidesPen_SAR_Fall);
		property.setColorParam(RISE_COLOR_KEY, WrtcColor.Color_GuidesPen_SAR_Rise);
		putLineProperty(SARCalculator.INDICATOR_NAME, property);
	}
	
	@Override
	public String getGuidesTag() {
		return SARCalculator.NAME;
	}
	
	/**
	 * Colour keys shared with SARCommonDataLineCfgPanel.
	 */
	public static final String FALL_COLOR_KEY = "SARLine_Fall_Color";
	public static final String RISE_COLOR_KEY = "SARLine_Rise_Color";
}
