/*
 * Draws and configures the single CCI line, reading the series stored under
 * CciGuidesCalculator.lookupKey from the inherited selector. hasSelectableLines requires the
 * canvas component to be displayed and the series to be non-null and non-empty. Until then,
 * refreshCanvas, refreshLines and getValueRange return null or do nothing. refreshLines converts
 * series into screen points, computePoints draws the legend with the period, and updateClientColor
 * sets the theme colour that changeLookAndFeel reapplies.
 */
package allone.wrtc.frame.canvas.guides.cci;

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

public class CciGuidesPen extends GuidesPen {

	@Override
	public String getGuidesTag() {
		return CciGuidesCalculator.displayName;
	}

	@Override
	public boolean hasSelectableLines() {
		if (selector == null) {
			return false;
		}
		// A series that exists but has zero entries counts as absent, like a null one.
		GuidesSeries[] s = selector.getSeries(CciGuidesCalculator.lookupKey);
		if ((!(canvasComponent.isDisplayed())) || (s == null)
				|| (s.length <= 0)) {
			return false;
		}
		return true;
	}

	public GuidesSeries[] refreshCanvas() {
		if ((selector != null) && (hasSelectableLines())) {
			return selector.getSeries(CciGuidesCalculator.lookupKey);
		}
		return null;
	}

	@Override
	protected void refreshLines() {
		GuidesSeries[] data = null;
		Point[] points = null;
		if (!hasSelectableLines()) {
			return;
		}
		// The map is replaced rather than cleared, so a key that no longer produces points
		// disappears instead of keeping old positions.
		this.linePoints = new ConcurrentHashMap();

		String[] keys = selector.getKeys();

		ChartCanvas canvas = ((GuidesDataLine) canvasComponent)
				.getCanvas();

		ValueRange range = canvas.getClippedRange();
		DataUnitRange dusc = canvas.getViewport();
		if (!((range.isEmpty()) && (dusc.isValid())))
			return;
		// Every selector key is converted, and any key for which buildGuidePoints returns null is
		// skipped.
		for (int i = 0; i < keys.length; i++) {
			data = selector.getSeries(keys[i]);
			points = ChartUtil.buildGuidePoints(data, range, dusc, canvas);
			if (points != null)
				this.linePoints.put(keys[i], points);
		}
	}

	@Override
	public String toString() {
		return "CCI";
	}

	@Override
	public ValueRange getValueRange() {
		if (!hasSelectableLines()) {
			return null;
		}

		ValueRange range2 = new ValueRange();
		GuidesSeries[] qds = selector
				.getSeries(CciGuidesCalculator.lookupKey);

		ChartCanvas canvas = ((GuidesDataLine) canvasComponent)
				.getCanvas();

		// The range is the computed range of the CCI series, merged through intersect into a new
		// ValueRange.
		range2.intersect(ChartUtil.computeRange(canvas,
				qds));

		return range2;
	}

	@Override
	protected void drawContent(Graphics g) {
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(getGuidesTag());
		// The default window is 14 bars; the calculator reads it with intValue.
		param.setParam("period", Double.valueOf(14.0D));
		return param;
	}

	@Override
	public int[] computePoints(Graphics2D g) {
		int x = 5;
		int y = g.getFontMetrics().getHeight();

		g.setColor(WrtcColor.Color_ChartTitle);

		String txt = getNameTag()+":";
		g.drawString(txt, x, y);

		Rectangle2D rect2 = g.getFontMetrics().getStringBounds(txt, g);
		// x moves past the title by its rendered width plus 5 pixels before the period is drawn in
		// the line's colour.
		x = (int) (x + (5.0D + rect2.getWidth()));
		DataLineProperty prop = getLineProperty(CciGuidesCalculator.lookupKey);

		if (prop == null) {
			prop = new DataLineProperty(CciGuidesCalculator.lookupKey);
		} else {
			DataLineProperty tmp = getLineProperty(CciGuidesCalculator.lookupKey);
			prop = tmp;
		}
		g.setColor(prop.getLineColor());
		if ((this.guidesData != null)
				&& (this.guidesData.getGuidesParam() != null)) {
			txt = String.valueOf(this.guidesData.getGuidesParam()
					.getParam("period"));
			g.drawString(txt, x, y);
		}

		// The returned x is where the period text starts, or the same position when no parameters
		// are set.
		return new int[] { x, y };
	}

	@Override
	public DataLineCfgPanel getConfigPanel() {
		return new CCIDataLineCfgPanel(getCanvas());
	}

	@Override
	public void updateClientColor() {
		// The property is created if it is absent, so after this call the CCI key always has one
		// carrying the CCI theme colour.
		DataLineProperty pro = getLineProperty(CciGuidesCalculator.lookupKey);

		if (pro == null) {
			pro = new DataLineProperty(CciGuidesCalculator.lookupKey);
		}
		pro.setLineColor(WrtcColor.Color_GuidesPen_CCI);
		putLineProperty(CciGuidesCalculator.lookupKey, pro);
	}

	@Override
	public void changeLookAndFeel(String lookAndFeelName) {
		updateClientColor();
	}
}
