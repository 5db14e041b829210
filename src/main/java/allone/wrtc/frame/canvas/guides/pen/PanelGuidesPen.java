/*
 * Provides shared drawing for indicators shown in a separate panel, so a subclass only names its
 * line keys and colours. hasSelectableLines gates the other steps: it checks that the selector
 * holds a series for the first key. refreshLines then turns each series into screen points for the
 * canvas viewport. getValueRange merges the ranges of all lines, computePoints writes the title
 * and parameters, and updateClientColor pushes the subclass colours into the line properties.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Draws an indicator's lines in their own panel, as the CCI pen does; the subclass names the line
 * keys and their colours.
 */
public abstract class PanelGuidesPen extends GuidesPen {

	/** Keys of the indicator's lines; the first one tells whether there is anything to draw. */
	protected abstract String[] getLineKeys();

	/** Colour of each line, in the order of {@link #getLineKeys()}. */
	protected abstract Color[] getLineColors();

	@Override
	public boolean hasSelectableLines() {
		// The selector is tested before anything else, so the later calls never run on a null; a
		// hidden component counts as having nothing to draw.
		if (selector == null || !canvasComponent.isDisplayed()) {
			return false;
		}
		// Only the first line key is checked, so an indicator counts as present once that line has
		// data, even when its other lines are empty.
		GuidesSeries[] s = selector.getSeries(getLineKeys()[0]);
		return s != null && s.length > 0;
	}

	@Override
	protected void refreshLines() {
		if (!hasSelectableLines()) {
			return;
		}
		// The map is replaced before the range check, so an early return below still drops the
		// points of any earlier refresh.
		this.linePoints = new ConcurrentHashMap();
		String[] keys = selector.getKeys();
		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();
		ValueRange range = canvas.getClippedRange();
		DataUnitRange dusc = canvas.getViewport();
		if (!((range.isEmpty()) && (dusc.isValid())))
			return;
		for (int i = 0; i < keys.length; i++) {
			// Every key the selector holds is drawn, not just those from getLineKeys, and a key
			// whose points come back null is left out of the map.
			Point[] points = ChartUtil.buildGuidePoints(selector.getSeries(keys[i]), range, dusc, canvas);
			if (points != null)
				this.linePoints.put(keys[i], points);
		}
	}

	@Override
	public ValueRange getValueRange() {
		if (!hasSelectableLines()) {
			return null;
		}
		ValueRange range = new ValueRange();
		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();
		String[] lineKeys = getLineKeys();
		for (int i = 0; i < lineKeys.length; i++) {
			GuidesSeries[] s = selector.getSeries(lineKeys[i]);
			// A line without a series is skipped, so one missing line does not stop the range from
			// being built from the others.
			if (s != null)
				range.intersect(ChartUtil.computeRange(canvas, s));
		}
		return range;
	}

	@Override
	protected void drawContent(Graphics g) {
	}

	/**
	 * Writes the name and the parameter values at the top left of the panel.
	 */
	@Override
	public int[] computePoints(Graphics2D g) {
		// Text starts 5 pixels from the left, on a baseline one font height down, so the first
		// line of text sits inside the panel.
		int x = 5;
		int y = g.getFontMetrics().getHeight();
		g.setColor(WrtcColor.Color_ChartTitle);
		String txt = getNameTag() + ":";
		g.drawString(txt, x, y);
		Rectangle2D rect = g.getFontMetrics().getStringBounds(txt, g);
		// Parameters start 5 pixels past the title; for example, a title 40 pixels wide puts them
		// at x = 5 + 5 + 40 = 50.
		x = (int) (x + (5.0D + rect.getWidth()));
		// Parameters take the colour of the first line; if that line has no property yet, they
		// keep the title colour.
		DataLineProperty prop = getLineProperty(getLineKeys()[0]);
		if (prop != null) {
			g.setColor(prop.getLineColor());
		}
		if ((this.guidesData != null) && (this.guidesData.getGuidesParam() != null)) {
			GuidesParam param = this.guidesData.getGuidesParam();
			String[] keys = param.getAllParamKey();
			StringBuffer buf = new StringBuffer();
			// Values are joined with commas and no spaces, so a single period parameter shows as
			// one value with no comma.
			for (int i = 0; i < keys.length; i++) {
				if (i > 0)
					buf.append(",");
				buf.append(param.getParam(keys[i]));
			}
			g.drawString(buf.toString(), x, y);
		}
		// Returns where the parameter text starts, that is, x after the title and the shared
		// baseline y.
		return new int[] { x, y };
	}

	@Override
	public void updateClientColor() {
		String[] lineKeys = getLineKeys();
		Color[] colors = getLineColors();
		// Colours are read by the same index as the keys, so getLineColors must return at least as
		// many entries as getLineKeys.
		for (int i = 0; i < lineKeys.length; i++) {
			DataLineProperty pro = getLineProperty(lineKeys[i]);
			if (pro == null) {
				// A missing property is created here so that every line gets its colour;
				// putLineProperty then stores the new or updated property.
				pro = new DataLineProperty(lineKeys[i]);
			}
			pro.setLineColor(colors[i]);
			putLineProperty(lineKeys[i], pro);
		}
	}
}
