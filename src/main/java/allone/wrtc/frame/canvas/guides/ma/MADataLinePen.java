/*
 * Lays out, measures and labels the five MA lines of one chart indicator from the GuidesData held
 * in the inherited selector field. setGuidesData and createParam fill in default periods, and the
 * series are read under the calculator's keys MA1 to MA5. refreshLines turns each series into
 * screen points in linePoints, getValueRange gathers the range of the visible lines, and
 * computePoints draws the legend text. updateMAData has to run before computePoints for the legend
 * to show current values, because the legend reads the strings stored in dataValue.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

public class MADataLinePen extends GuidesPen {

	/**
	 * Holds the formatted value text for each line; updateMAData writes it and computePoints reads
	 * it, and a line keeps its last text until a later update covers it.
	 */
	private MADataValue dataValue;

	public MADataLinePen() {
		super();
		dataValue = new MADataValue();
	}

	@Override
	public boolean hasSelectableLines() {
		// Returns true only when a selector exists, at least one of the five series is non-null,
		// and the canvas component is displayed.
		if (this.selector == null) {
			return false;
		}
		boolean b = false;

		// 过滤出可显示的线
		GuidesSeries[] series = selector.getSeries(MADataCalculator.LINE_KEY_1);
		b = b || series != null;

		series = selector.getSeries(MADataCalculator.LINE_KEY_2);
		b = b || series != null;

		series = selector.getSeries(MADataCalculator.LINE_KEY_3);
		b = b || series != null;

		series = selector.getSeries(MADataCalculator.LINE_KEY_4);
		b = b || series != null;

		series = selector.getSeries(MADataCalculator.LINE_KEY_5);
		b = b || series != null;

		if (this.canvasComponent.isDisplayed() == false || b == false) {
			return false;
		}

		return true;
	}

	@Override
	public GuidesDataType copyGuidesData() {
		// Returns the pen's own guidesData reference, not a new object, so changes made through
		// the result affect this pen.
		return this.guidesData;
	}

	@Override
	protected void refreshLines() {
		// 计算Point[]
		if (hasSelectableLines() == false) {
			return;
		}
		// The map is replaced before the range and viewport checks, so an early return below
		// leaves it empty rather than holding the previous points.
		linePoints = new ConcurrentHashMap<String, Point[]>();
		// Reading the field once keeps every series in this pass from the same GuidesData even if
		// selector is reassigned meanwhile; the null check covers a reset after hasSelectableLines
		// ran.
		GuidesData selector = this.selector;
		if (selector == null) {
			return;
		}
		String key[] = selector.getKeys();
		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();
		ValueRange clippedRange = canvas.getClippedRange();
		DataUnitRange viewport = canvas.getViewport();
		// Points are built only when the clipped range reports inverted and the viewport is valid.
		if (clippedRange.isInverted() == false || viewport.isValid() == false) {
			return;
		}

		// Iterates every key the selector holds, not only MA1 to MA5.
		for (int m = 0; m < key.length; m++) {
			GuidesSeries[] series = selector.getSeries(key[m]);
			Point[] pt = ChartUtil.buildGuidePoints(series, clippedRange, viewport, canvas);
			// ConcurrentHashMap rejects null values, so a series with no points is left out of the
			// map instead of throwing.
			if (pt != null) {
				linePoints.put(key[m], pt);
			}
		}
	}

	@Override
	protected void drawContent(Graphics g) {

	}

	@Override
	public String toString() {
		return "MA";
	}

	/**
	 * 2级叠加图；找到所有折点中的最大、最小值
	 */
	@Override
	public ValueRange getValueRange() {
		// Null, rather than an empty range, signals that no line can be shown.
		if (hasSelectableLines() == false) {
			return null;
		}
		// 查找最大
		ValueRange vr = new ValueRange();
		ChartCanvas canvas = ((GuidesDataLine) canvasComponent).getCanvas();
		GuidesData data = this.selector;

		// Each visible line folds its range into vr through intersect, while a missing or hidden
		// property leaves vr untouched for that line. Only series 3 to 5 are checked for null
		// before computeRange.
		DataLineProperty p1 = this.getLineProperty(MADataCalculator.LINE_KEY_1);
		if (p1 != null && p1.isVisible() && data != null) {
			GuidesSeries[] series1 = data.getSeries(MADataCalculator.LINE_KEY_1);
			vr.intersect(ChartUtil.computeRange(canvas, series1));
		}
		DataLineProperty p2 = this.getLineProperty(MADataCalculator.LINE_KEY_2);
		if (p2 != null && p2.isVisible()) {
			GuidesSeries[] series2 = data.getSeries(MADataCalculator.LINE_KEY_2);
			vr.intersect(ChartUtil.computeRange(canvas, series2));
		}

		DataLineProperty p3 = this.getLineProperty(MADataCalculator.LINE_KEY_3);
		if (p3 != null && p3.isVisible()) {
			GuidesSeries[] series3 = data.getSeries(MADataCalculator.LINE_KEY_3);
			if (series3 != null) {
				vr.intersect(ChartUtil.computeRange(canvas, series3));
			}
		}

		DataLineProperty p4 = this.getLineProperty(MADataCalculator.LINE_KEY_4);
		if (p4 != null && p4.isVisible()) {
			GuidesSeries[] series4 = data.getSeries(MADataCalculator.LINE_KEY_4);
			if (series4 != null) {
				vr.intersect(ChartUtil.computeRange(canvas, series4));
			}
		}

		DataLineProperty p5 = this.getLineProperty(MADataCalculator.LINE_KEY_5);
		if (p5 != null && p5.isVisible()) {
			GuidesSeries[] series5 = data.getSeries(MADataCalculator.LINE_KEY_5);
			if (series5 != null) {
				vr.intersect(ChartUtil.computeRange(canvas, series5));
			}
		}

		return vr;
	}

	@Override
	public GuidesParam createParam() {
		// The param is tagged with getGuidesTag, which is GUIDES_ID, and is attached to
		// guidesData, so guidesData must already be set.
		GuidesParam param = new GuidesParam(this.getGuidesTag());
		// These defaults match the 300 to 303 cases in setGuidesData.
		param.setParam(MADataCalculator.PERIOD_PARAM_1, 12.0);
		param.setParam(MADataCalculator.PERIOD_PARAM_2, 36.0);
		param.setParam(MADataCalculator.PERIOD_PARAM_3, 72.0);
		param.setParam(MADataCalculator.PERIOD_PARAM_4, 144.0);
		param.setParam(MADataCalculator.PERIOD_PARAM_5, 288.0);

		// 1.0 equals STYLE_SMA, so all five lines start as simple averages.
		param.setParam(MADataCalculator.STYLE_PARAM, 1.0);// 默认MA
		this.guidesData.setGuidesParam(param);
		return param;
	}

	@Override
	public void setGuidesData(GuidesDataType data) {
		super.setGuidesData(data);
		// The defaults need the history data type for its cycle; without it the parameters stay as
		// they are.
		if (this.guidesData == null || this.guidesData.getHistoryDataType() == null) {
			return;
		}
		GuidesParam param = this.guidesData.getGuidesParam();
		// Only a missing first period marks the parameters as unset. If it is present, all five
		// periods are kept, and this method never touches the style parameter.
		if (param.getParam(MADataCalculator.PERIOD_PARAM_1) == null) {
			int cycle = this.guidesData.getHistoryDataType().getDataCycle();
			int tmp[] = new int[5];
			// 按数据周期取默认的五个均线周期
			switch (cycle) {
			case 300:
				tmp[0] = 12;
				tmp[1] = 36;
				tmp[2] = 72;
				tmp[3] = 144;
				tmp[4] = 288;
				break;
			case 301:
				tmp[0] = 12;
				tmp[1] = 36;
				tmp[2] = 72;
				tmp[3] = 144;
				tmp[4] = 288;
				break;
			case 302:
				tmp[0] = 12;
				tmp[1] = 36;
				tmp[2] = 72;
				tmp[3] = 144;
				tmp[4] = 288;
				break;
			case 303:
				tmp[0] = 12;
				tmp[1] = 36;
				tmp[2] = 72;
				tmp[3] = 144;
				tmp[4] = 288;
				break;
			case 304:
				tmp[0] = 24;
				tmp[1] = 48;
				tmp[2] = 96;
				tmp[3] = 288;
				tmp[4] = 480;
				break;
			case 305:
				tmp[0] = 6;
				tmp[1] = 24;
				tmp[2] = 48;
				tmp[3] = 144;
				tmp[4] = 240;
				break;
			case 306:
				tmp[0] = 12;
				tmp[1] = 24;
				tmp[2] = 120;
				tmp[3] = 240;
				tmp[4] = 480;
				break;
			case 307:
				tmp[0] = 8;
				tmp[1] = 16;
				tmp[2] = 80;
				tmp[3] = 160;
				tmp[4] = 320;
				break;
			case 308:
				tmp[0] = 8;
				tmp[1] = 16;
				tmp[2] = 80;
				tmp[3] = 160;
				tmp[4] = 320;
				break;
			case 309:
				tmp[0] = 10;
				tmp[1] = 22;
				tmp[2] = 63;
				tmp[3] = 125;
				tmp[4] = 200;
				break;
			case 310:
				tmp[0] = 4;
				tmp[1] = 12;
				tmp[2] = 24;
				tmp[3] = 52;
				tmp[4] = 104;
				break;
			case 311:
				tmp[0] = 3;
				tmp[1] = 6;
				tmp[2] = 12;
				tmp[3] = 24;
				tmp[4] = 48;
				break;
			case 312:
				tmp[0] = 3;
				tmp[1] = 6;
				tmp[2] = 12;
				tmp[3] = 24;
				tmp[4] = 48;
				break;
			default:
				tmp[0] = 3;
				tmp[1] = 6;
				tmp[2] = 12;
				tmp[3] = 24;
				tmp[4] = 48;
				break;
			}
			param.setParam(MADataCalculator.PERIOD_PARAM_1, tmp[0]);
			param.setParam(MADataCalculator.PERIOD_PARAM_2, tmp[1]);
			param.setParam(MADataCalculator.PERIOD_PARAM_3, tmp[2]);
			param.setParam(MADataCalculator.PERIOD_PARAM_4, tmp[3]);
			param.setParam(MADataCalculator.PERIOD_PARAM_5, tmp[4]);
			this.guidesData.setGuidesParam(param);
		}
	}

	/**
	 * index selects the same element in every series, and since computeMA aligns element k with
	 * bar k, it acts as a bar index. Only the upper bound is checked, so index must be
	 * non-negative, and selector must be non-null. A series that is null or too short, such as
	 * length 20 for index 25, keeps that line's previous text.
	 */
	public void updateMAData(int index, int digits) {
		GuidesSeries[] ma1 = selector.getSeries(MADataCalculator.LINE_KEY_1);
		GuidesSeries[] ma2 = selector.getSeries(MADataCalculator.LINE_KEY_2);
		GuidesSeries[] ma3 = selector.getSeries(MADataCalculator.LINE_KEY_3);
		GuidesSeries[] ma4 = selector.getSeries(MADataCalculator.LINE_KEY_4);
		GuidesSeries[] ma5 = selector.getSeries(MADataCalculator.LINE_KEY_5);

		if (ma1 != null && index < ma1.length) {
			dataValue.setMa1Data(NumberFormats.formatWithDigits(ma1[index].getValue(), digits));
		}
		if (ma2 != null && index < ma2.length) {
			dataValue.setMa2Data(NumberFormats.formatWithDigits(ma2[index].getValue(), digits));
		}
		if (ma3 != null && index < ma3.length) {
			dataValue.setMa3Data(NumberFormats.formatWithDigits(ma3[index].getValue(), digits));
		}
		if (ma4 != null && index < ma4.length) {
			dataValue.setMa4Data(NumberFormats.formatWithDigits(ma4[index].getValue(), digits));
		}
		if (ma5 != null && index < ma5.length) {
			dataValue.setMa5Data(NumberFormats.formatWithDigits(ma5[index].getValue(), digits));

		}
	}

	@Override
	public int[] computePoints(Graphics2D g2d) {
		// 计算用
		int x = -1;
		int y = -1;
		int left = 5;
		x = left;

		// 第一行
		y = g2d.getFontMetrics().getHeight();
		// MA :
		String label = "" + this.getNameTag() + ":";
		Color c = WrtcColor.Color_ChartTitle;
		g2d.setColor(c);
		g2d.drawString(label, left, y);
		// For example, a label 30 pixels wide moves x from 5 to 40, leaving a 5-pixel gap.
		x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;

		// Without parameters only the name tag is drawn, and the returned point lies just after
		// it.
		if (this.guidesData == null || this.guidesData.getGuidesParam() == null) {
			return new int[] { x, y };
		}

		// A missing property is replaced by a fresh DataLineProperty for this check only; it is
		// not stored on the pen.
		DataLineProperty line1 = getLineProperty(MADataCalculator.LINE_KEY_1) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_1) : getLineProperty(MADataCalculator.LINE_KEY_1);
		if (line1.isVisible()) {
			// MA MA1
			c = line1.getLineColor();
			g2d.setColor(c);
			// The prefix is always GUIDES_ID whatever the style, followed after a 1-pixel gap by
			// the rounded period (12.0 gives 12:) and then the stored value text.
			label = MADataCalculator.GUIDES_ID;
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 1;
			label = "" + Math.round(this.guidesData.getGuidesParam().getParam(MADataCalculator.PERIOD_PARAM_1)) + ":";
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;
			g2d.drawString(dataValue.getMa1Data(), x, y);
			x += g2d.getFontMetrics().getStringBounds(dataValue.getMa1Data(), g2d).getWidth() + 5;
		}

		DataLineProperty line2 = getLineProperty(MADataCalculator.LINE_KEY_2) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_2) : getLineProperty(MADataCalculator.LINE_KEY_2);
		if (line2.isVisible()) {
			// MA MA2
			c = line2.getLineColor();
			g2d.setColor(c);
			label = MADataCalculator.GUIDES_ID;
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 1;
			label = "" + Math.round(this.guidesData.getGuidesParam().getParam(MADataCalculator.PERIOD_PARAM_2)) + ":";
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;
			g2d.drawString(dataValue.getMa2Data(), x, y);
			x += g2d.getFontMetrics().getStringBounds(dataValue.getMa2Data(), g2d).getWidth() + 5;
		}
		DataLineProperty line3 = getLineProperty(MADataCalculator.LINE_KEY_3) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_3) : getLineProperty(MADataCalculator.LINE_KEY_3);
		if (line3.isVisible()) {
			// MA MA3
			c = line3.getLineColor();
			g2d.setColor(c);
			label = MADataCalculator.GUIDES_ID;
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 1;
			label = "" + Math.round(this.guidesData.getGuidesParam().getParam(MADataCalculator.PERIOD_PARAM_3)) + ":";
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;
			g2d.drawString(dataValue.getMa3Data(), x, y);
			x += g2d.getFontMetrics().getStringBounds(dataValue.getMa3Data(), g2d).getWidth() + 5;
		}
		DataLineProperty line4 = getLineProperty(MADataCalculator.LINE_KEY_4) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_4) : getLineProperty(MADataCalculator.LINE_KEY_4);
		if (line4.isVisible()) {
			// MA MA4
			c = line4.getLineColor();
			g2d.setColor(c);
			label = MADataCalculator.GUIDES_ID;
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 1;
			label = "" + Math.round(this.guidesData.getGuidesParam().getParam(MADataCalculator.PERIOD_PARAM_4)) + ":";
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;
			g2d.drawString(dataValue.getMa4Data(), x, y);
			x += g2d.getFontMetrics().getStringBounds(dataValue.getMa4Data(), g2d).getWidth() + 5;
		}
		DataLineProperty line5 = getLineProperty(MADataCalculator.LINE_KEY_5) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_5) : getLineProperty(MADataCalculator.LINE_KEY_5);
		if (line5.isVisible()) {
			// MA MA5
			c = line5.getLineColor();
			g2d.setColor(c);
			label = MADataCalculator.GUIDES_ID;
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 1;
			label = "" + Math.round(this.guidesData.getGuidesParam().getParam(MADataCalculator.PERIOD_PARAM_5)) + ":";
			g2d.drawString(label, x, y);
			x += g2d.getFontMetrics().getStringBounds(label, g2d).getWidth() + 5;
			g2d.drawString(dataValue.getMa5Data(), x, y);
			x += g2d.getFontMetrics().getStringBounds(dataValue.getMa5Data(), g2d).getWidth() + 5;
		}
		// The returned x lies just past the last drawn value, including its trailing 5-pixel gap.
		return new int[] { x, y };
	}

	@Override
	public DataLineCfgPanel getConfigPanel() {// 重写线画笔属性配置类

		// Builds a new panel from the pen's canvas on every call.
		return new MADataLineCfgPanel(this.getCanvas());
	}

	@Override
	public void updateClientColor() {
		// For each key, an existing property keeps its other settings and only gets the fixed MA
		// colour, while a missing one is created and stored with that colour.
		DataLineProperty pr = getLineProperty(MADataCalculator.LINE_KEY_1) == null ? new DataLineProperty(
				MADataCalculator.LINE_KEY_1) : getLineProperty(MADataCalculator.LINE_KEY_1);
		pr.setLineColor(WrtcColor.Color_GuidesPen_MA_MA1);
		this.putLineProperty(MADataCalculator.LINE_KEY_1, pr);

		pr = getLineProperty(MADataCalculator.LINE_KEY_2) == null ? new DataLineProperty(MADataCalculator.LINE_KEY_2)
				: getLineProperty(MADataCalculator.LINE_KEY_2);
		pr.setLineColor(WrtcColor.Color_GuidesPen_MA_MA2);
		this.putLineProperty(MADataCalculator.LINE_KEY_2, pr);

		pr = getLineProperty(MADataCalculator.LINE_KEY_3) == null ? new DataLineProperty(MADataCalculator.LINE_KEY_3)
				: getLineProperty(MADataCalculator.LINE_KEY_3);
		pr.setLineColor(WrtcColor.Color_GuidesPen_MA_MA3);
		this.putLineProperty(MADataCalculator.LINE_KEY_3, pr);

		pr = getLineProperty(MADataCalculator.LINE_KEY_4) == null ? new DataLineProperty(MADataCalculator.LINE_KEY_4)
				: getLineProperty(MADataCalculator.LINE_KEY_4);
		pr.setLineColor(WrtcColor.Color_GuidesPen_MA_MA4);
		this.putLineProperty(MADataCalculator.LINE_KEY_4, pr);

		pr = getLineProperty(MADataCalculator.LINE_KEY_5) == null ? new DataLineProperty(MADataCalculator.LINE_KEY_5)
				: getLineProperty(MADataCalculator.LINE_KEY_5);
		pr.setLineColor(WrtcColor.Color_GuidesPen_MA_MA5);
		this.putLineProperty(MADataCalculator.LINE_KEY_5, pr);
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
		// The look-and-feel name is ignored; switching only reapplies the fixed line colours.
		this.updateClientColor();// 设定客户端颜色值

	}

	@Override
	public String getGuidesTag() {
		// The same tag labels the parameters that createParam builds.
		return MADataCalculator.GUIDES_ID;
	}
}
