/*
 * Draws OSMA as vertical bars from each value to a dashed zero line, colored by sign, under a
 * title of the indicator name and its three periods. refreshLines turns the selector's series into
 * screen points and stores the zero line's y, which drawLines reads, so a refresh must precede
 * drawing for the current range. Default periods come from createParam, and bar colors live in the
 * OSMA DataLineProperty under the + and - keys, which updateClientColor resets.
 */
package allone.wrtc.frame.canvas.guides.osma;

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

/**
 * 副图线条类,通过参照线配置线条
 */
public class OsmaGuidesPen extends GuidesPen {
	/**
	 * Keys for the below-zero and above-zero bar colors in the OSMA line property, also used by
	 * the configuration panel.
	 */
	public static String negativeColorKey = OsmaGuidesCalculator.indicatorKey + "-";
	public static String positiveColorKey = OsmaGuidesCalculator.indicatorKey + "+";
	
	/**
	 * Pixel row of value 0, written by refreshLines and read by drawLines.
	 */
	private int zeroLineY;

	@Override
	public boolean hasSelectableLines() {
		// 检查参照线中间件是否有数据
		if (selector == null) {
			return false;
		}
		String[] keys = null;
		boolean b = false;
		keys = new String[1];
		keys[0] = OsmaGuidesCalculator.indicatorKey;
		GuidesSeries[] rs = selector.getSeries(keys[0]);
		// With b still false this reduces to rs != null.
		b = (!b && rs == null) ? false : true;
		if (canvasComponent.isDisplayed() && b) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据selector的参照线数据重新生成线数据结构.
	 */
	@Override
	protected void refreshLines() {
		if (!hasSelectableLines()) {
			return;
		}

		// A new map on each refresh, so no points survive from an earlier range.
		this.linePoints = new ConcurrentHashMap<String, Point[]>();

		String[] lineNames = selector.getKeys();

		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();

		ValueRange rangeFromCanvas = canvas.getClippedRange();

		DataUnitRange viewPort = canvas.getViewport();
		
		Dimension dimension = ((GuidesDataLine) canvasComponent).getCanvas().getCanvasSize();
		// Maps value 0 between the range maximum at y 0 and the minimum at the canvas height; with
		// max 2, min -2 and height 200 the zero line sits at y 100.
		zeroLineY = ChartUtil.interpolateRound(0.0F, rangeFromCanvas.getMaxValue(), rangeFromCanvas.getMinValue(), 0, dimension.height);
		
		// Without an inverted range and a valid viewport the map stays empty and drawLines draws
		// no bars.
		if (rangeFromCanvas.isInverted() && viewPort.isValid()) {
			Point[] pts = null;
			for (int i = 0; i < lineNames.length; ++i) {
				pts = ChartUtil.buildGuidePoints(selector
						.getSeries(lineNames[i]), rangeFromCanvas,
						viewPort, canvas);
				if (pts != null)
					this.linePoints.put(lineNames[i], pts);
			}
		}

	}

	@Override
	public ValueRange getValueRange() {
		if (!this.hasSelectableLines()) {
			return null;
		}
		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();

		ValueRange range = new ValueRange();
		ValueRange macdSeriesRange = ChartUtil.computeRange(canvas, selector
				.getSeries(OsmaGuidesCalculator.indicatorKey));

		range.intersect(macdSeriesRange);

		return range;
	}

	@Override
	protected void drawContent(Graphics g) {

	}

	/**
	 * 绘制线条
	 */
	@Override
	public void drawLines(Graphics2D g) {
		if (!this.hasSelectableLines()) {
			return;
		}

		g.setColor(Color.BLACK);
		
		// Draws the title text; the coordinates it returns are not used here.
		computePoints(g);

		// Dashed stroke of 2 on, 2 off for the zero line only; the solid stroke is restored before
		// the bars.
		float dash[] = { 2.0f, 2.0f };
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 1.0f));
		Dimension dimension = ((GuidesDataLine) canvasComponent).getCanvas().getCanvasSize();
		g.drawLine(0, zeroLineY, dimension.width, zeroLineY);
		g.setStroke(new BasicStroke(1.0f));
		
		Point[] pts = (Point[]) linePoints.get(OsmaGuidesCalculator.indicatorKey);

		DataLineProperty prop = (DataLineProperty) lineProperties
				.get(OsmaGuidesCalculator.indicatorKey);

		if (pts != null) {
			for (int i = 0; i < pts.length; ++i) {
				// Larger y is lower on screen, so a point below the zero line takes the negative
				// color; a point exactly on it takes the positive color.
				if (pts[i].y > zeroLineY) {
					g.setColor(prop.getColorParam(negativeColorKey));
				} else {
					g.setColor(prop.getColorParam(positiveColorKey));
				}
				g.drawLine(pts[i].x, pts[i].y, pts[i].x,  zeroLineY);
			}
		}
	}

	@Override
	public GuidesParam createParam() {
		GuidesParam param = new GuidesParam(this.getGuidesTag());
		// Defaults of 12, 26 and 9 bars for the lower, upper and signal periods.
		param.setParam(OsmaGuidesCalculator.lowerPeriodKey, 12.0);
		param.setParam(OsmaGuidesCalculator.upperPeriodKey, 26.0);
		param.setParam(OsmaGuidesCalculator.signalPeriodKey, 9.0);
		return param;
	}

	@Override
	public int[] computePoints(Graphics2D g) {
		Object chartContext = null;
		int x = 5;
		int y = g.getFontMetrics().getHeight();

		String name = this.getNameTag();
		String output = name + ":";
		g.setColor(WrtcColor.Color_ChartTitle);
		g.drawString(output, x, y);

		int w = 5;

		// Moves x past the text plus a 5-pixel gap; the same step follows each string except the
		// last.
		x += g.getFontMetrics().getStringBounds(output, g).getWidth() + w;

		DataLineProperty property = this
				.getLineProperty(OsmaGuidesCalculator.indicatorKey);

		if (property == null) {
			property = new DataLineProperty(
					OsmaGuidesCalculator.indicatorKey);
		}

		g.setColor(property.getColorParam(negativeColorKey));

		// Without data or parameters only the name is drawn, and the returned x is where the first
		// period would start.
		if (guidesData == null || guidesData.getGuidesParam() == null) {
			return new int[] { x, y };
		}
		output = guidesData.getGuidesParam().getParam(
				OsmaGuidesCalculator.lowerPeriodKey)
				+ "";
		g.drawString(output, x, y);

		x += g.getFontMetrics().getStringBounds(output, g).getWidth() + w;

		output = guidesData.getGuidesParam().getParam(
				OsmaGuidesCalculator.upperPeriodKey)
				+ "";

		g.drawString(output, x, y);

		x += g.getFontMetrics().getStringBounds(output, g).getWidth() + w;

		// The signal period is drawn in the positive color, the two average periods in the
		// negative one.
		g.setColor(property.getColorParam(positiveColorKey));
		output = guidesData.getGuidesParam().getParam(
				OsmaGuidesCalculator.signalPeriodKey)
				+ "";

		g.drawString(output, x, y);

		// Returns the start of the last string drawn, not the end of the title.
		return new int[] { x, y };
	}

	@Override
	public DataLineCfgPanel getConfigPanel() {
		return new OSMADataLineCfgPanel(this.getCanvas());
	}

	@Override
	public void updateClientColor() {
		DataLineProperty property = this
				.getLineProperty(OsmaGuidesCalculator.indicatorKey);

		if (property == null) {
			property = new DataLineProperty(
					OsmaGuidesCalculator.indicatorKey);
		}

		// Overwrites both bar colors with the theme's OSMA colors and stores the property back,
		// creating it first if absent.
		property.setColorParam(positiveColorKey,
				WrtcColor.Color_GuidesPen_OSMA_PO);
		property.setColorParam(negativeColorKey,
				WrtcColor.Color_GuidesPen_OSMA_NE);

		this.putLineProperty(OsmaGuidesCalculator.indicatorKey, property);
	}

	@Override
	public void changeLookAndFeel(String name) {
		updateClientColor();
	}

	@Override
	public String getGuidesTag() {
		return OsmaGuidesCalculator.indicatorKey;
	}

}
