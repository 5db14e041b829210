/*
 * Draws and configures the three BOLL band lines on a chart canvas, reading the LOW, MID and UP
 * series from the inherited selector. hasSelectableLines gates most of the work: the series
 * getters, refreshLines and getValueRange return null or do nothing until the canvas component is
 * displayed and a band series exists. refreshLines turns each selector key's series into screen
 * points in linePoints. computePoints paints a legend with the period and width parameters.
 * updateClientColor gives each band its theme colour, and changeLookAndFeel reapplies it.
 */
package allone.wrtc.frame.canvas.guides.boll;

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
import java.awt.geom.Rectangle2D;
import java.util.concurrent.ConcurrentHashMap;

public class BollGuidesPen extends GuidesPen {

	@Override
	public boolean hasSelectableLines() {
		if (selector == null) {
			return false;
		}
		boolean bol = false;

		// Each of the three checks sets bol to true once its series is non-null, and it stays true
		// after that. So bol ends true when any one of LOW, UP or MID is present, not only when
		// all three are.
		GuidesSeries[] up = selector.getSeries("LOW");
		if ((bol == false) && (up == null)) {
			bol = false;
		} else {
			bol = true;
		}

		GuidesSeries[] mid = selector.getSeries("UP");
		if ((bol == false) && (mid == null)) {
			bol = false;
		} else {
			bol = true;
		}

		GuidesSeries[] low = selector.getSeries("MID");
		if ((bol == false) && (low == null)) {
			bol = false;
		} else {
			bol = true;
		}
		if (canvasComponent.isDisplayed() && bol) {
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns the LOW band series, guarded by the same selector and display check as getUpLines
	 * and getMidLines.
	 */
	public GuidesSeries[] refreshCanvas() {
		if ((selector != null) && hasSelectableLines()) {
			return selector.getSeries("LOW");
		}
		return null;
	}

	public GuidesSeries[] getUpLines() {
		if ((selector != null) && hasSelectableLines()) {
			return selector.getSeries("UP");
		}
		return null;
	}

	public GuidesSeries[] getMidLines() {
		if ((selector != null) && hasSelectableLines()) {
			return selector.getSeries("MID");
		}
		return null;
	}

	@Override
	public GuidesDataType copyGuidesData() {
		return this.guidesData;
	}

	@Override
	protected void refreshLines() {
		GuidesSeries[] data = null;
		Point[] points = null;
		if (!hasSelectableLines()) {
			return;
		}
		// A fresh map replaces the previous points, so a key whose series now yields no points
		// drops out instead of keeping stale positions.
		this.linePoints = new ConcurrentHashMap();

		String[] keys = selector.getKeys();

		ChartCanvas canvas = ((GuidesDataLine) canvasComponent)
				.getCanvas();

		ValueRange range = canvas.getClippedRange();
		
			DataUnitRange drange = canvas.getViewport();
			if (!(((range.isEmpty()) && (drange.isValid()) ) ))
			{return;}
			
		// Points are built for every key the selector holds, not only the three bands. When
		// buildGuidePoints returns null, that key is left out of the map.
		for (int i = 0; i < keys.length; i++) {
			data = selector.getSeries(keys[i]);
			points = ChartUtil.buildGuidePoints(data, range, drange, canvas);
			if (points != null)
				this.linePoints.put(keys[i], points);
		}
	}

	@Override
	public String toString() {
		return getNameTag();
	}

	@Override
	public String getGuidesTag() {
		return "BOLL";
	}
	
	
	@Override
	public ValueRange getValueRange() {
		if (!hasSelectableLines()) {
			return null;
		}

		ChartCanvas canvas = ((GuidesDataLine) canvasComponent)
				.getCanvas();
		// The ranges computed for the LOW, MID and UP series are each merged through intersect
		// into this new ValueRange.
		ValueRange range2 = new ValueRange();

		range2.intersect(ChartUtil.computeRange(canvas,
				selector.getSeries("LOW")));
		range2.intersect(ChartUtil.computeRange(canvas,
				selector.getSeries("MID")));
		range2.intersect(ChartUtil.computeRange(canvas,
				selector.getSeries("UP")));

		return range2;
	}


	@Override
	protected void drawContent(Graphics g) {
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// The defaults are a 20-bar window and bands 2 deviations from the middle; the calculator
		// truncates both values to int.
		param.setParam("period", Double.valueOf(20.0D));
		param.setParam("width", Double.valueOf(2.0D));
		return param;
	}

	@Override
	public int[] computePoints(Graphics2D g) {
		int x = 5;
		// The baseline is placed one font height down, so the legend's first line is not cut off
		// at the top.
		int y = g.getFontMetrics().getHeight();

		g.setColor(WrtcColor.Color_ChartTitle);

		String txt = getNameTag()+":";
		g.drawString(txt, x, y);

		Rectangle2D rect2 = g.getFontMetrics().getStringBounds(txt, g);
		// Each drawn item advances x by its rendered width plus a 5-pixel gap; for example, a
		// title 40 pixels wide moves x from 5 to 50.
		x = (int) (x + (5.0D + rect2.getWidth()));
		// The parameter text uses the LOW line's colour. When no property is stored, a new
		// DataLineProperty for LOW supplies the colour.
		DataLineProperty prop = getLineProperty("LOW");

		if (prop == null) {
			prop = new DataLineProperty("LOW");
		} else {
			DataLineProperty tmp = getLineProperty("LOW");
			prop = tmp;
		}
		g.setColor(prop.getLineColor());
		if ((this.guidesData != null)
				&& (this.guidesData.getGuidesParam() != null)) {
			txt = String.valueOf(this.guidesData.getGuidesParam()
					.getParam("period"));
			g.drawString(txt, x, y);
			rect2 = g.getFontMetrics().getStringBounds(txt, g);
			x = (int) (x + (5.0D + rect2.getWidth()));

			txt = String.valueOf(this.guidesData.getGuidesParam().getParam("width"));
			g.drawString(txt, x, y);
		}
		// The returned x is where the last drawn item starts: the width text when parameters
		// exist, otherwise just past the title.
		return new int[] { x, y };
	}

	@Override
	public DataLineCfgPanel getConfigPanel() {
		return new BOLLDataLineCfgPanel(getCanvas());
	}

	@Override
	public void updateClientColor() {
		// Each band's property is created if it is absent and then stored back, so after this call
		// LOW, MID and UP all hold a property with the current theme colour.
		DataLineProperty pro = getLineProperty("LOW");
		if (pro == null) {
			pro = new DataLineProperty("LOW");
		}
		pro.setLineColor(WrtcColor.Color_GuidesPen_BOLL_LOW);
		putLineProperty("LOW", pro);

		pro = getLineProperty("MID");
		if (pro == null) {
			pro = new DataLineProperty("MID");
		}
		pro.setLineColor(WrtcColor.Color_GuidesPen_BOLL_MID);
		putLineProperty("MID", pro);

		pro = getLineProperty("UP");
		if (pro == null) {
			pro = new DataLineProperty("UP");
		}
		pro.setLineColor(WrtcColor.Color_GuidesPen_BOLL_UP);
		putLineProperty("UP", pro);
	}

	@Override
	public void changeLookAndFeel(String name) {
		updateClientColor();
	}
}
