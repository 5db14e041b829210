package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.OrdinateCrossLineComponent;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryDataListener2;

/**
 * A price axis beside the main area of a canvas. It shows the main area's value range with a
 * scale line every 40 pixels or so, and holds components such as the cross line label and the
 * indicator index labels. Its side and kind come from its OrdinateType.
 */
public abstract class OrdinateCanvas extends CanvasComponentHolder {

	/** Pixels wanted between two major scale lines. */
	protected static final int SCALE_GAP = 40;

	protected OrdinateType ordinateType;

	/** Set while a press that started on this area is being dragged. */
	protected boolean mouseActive = false;

	/** The price label of the cross line on this axis. */
	protected OrdinateCrossLineComponent crossLine;

	public OrdinateCanvas(OrdinateType ordinateType) {
		this.ordinateType = ordinateType;
		crossLine = new OrdinateCrossLineComponent(this);
	}

	/** Moves the cross line label to the close price of the data unit chosen elsewhere. */
	public HistoryDataListener2 getUnitListener() {
		return crossLine.getListener();
	}

	public void setCrossLineProperty(CrossLineProperty property) {
		crossLine.setCrossLineProperty(property);
	}

	public OrdinateType getOrdinateType() {
		return ordinateType;
	}

	public void setOrdinateType(OrdinateType ordinateType) {
		if (this.ordinateType != ordinateType) {
			this.ordinateType = ordinateType;
			active = true;
		}
	}

	/** Whether the cross line label shows a tick pointing into the chart. */
	public boolean isTickEnabled() {
		return ordinateType == OrdinateType.Right_Common || ordinateType == OrdinateType.Right_TimeShare;
	}

	/** The number pattern of the scale labels. */
	public String getPriceFormat() {
		return NumberFormatter.buildPattern(2);
	}

	/**
	 * The first major scale value at or above min and the step between major scale values, chosen
	 * as 1, 2 or 5 times a power of ten so that major lines lie about SCALE_GAP pixels apart.
	 */
	protected float[] computeScaleStep(float min) {
		ValueRange range = getData();
		float span = range.getMaxValue() - range.getMinValue();
		int height = Math.max(1, canvasSize.height);
		double raw = span * SCALE_GAP / height;
		if (raw <= 0) {
			return new float[] { min, 1f };
		}
		double power = Math.pow(10, Math.floor(Math.log10(raw)));
		double step;
		if (raw / power <= 1) {
			step = power;
		} else if (raw / power <= 2) {
			step = 2 * power;
		} else if (raw / power <= 5) {
			step = 5 * power;
		} else {
			step = 10 * power;
		}
		float start = (float) (Math.ceil(min / step) * step);
		return new float[] { start, (float) step };
	}

	/**
	 * Major scale lines (type 1, labelled) from the bottom of the range upwards, each with four
	 * minor lines (type 2) below it. Empty while the range is not set.
	 */
	public List buildScaleLines() {
		List lines = new ArrayList();
		ValueRange range = getData();
		if (!range.isInverted() || range.getMaxValue() <= range.getMinValue()) {
			return lines;
		}
		float max = range.getMaxValue();
		float min = range.getMinValue();
		float[] steps = computeScaleStep(min);
		float step = steps[1];
		String pattern = getPriceFormat();
		for (float value = steps[0]; value < max + step; value += step) {
			int pixel = ChartUtil.interpolateRound(value, max, min, 0, canvasSize.height);
			if (pixel > 0 && pixel <= canvasSize.height) {
				ScaleParam major = new ScaleParam(1, true);
				major.value = pixel;
				major.name = NumberFormatter.formatWithPattern(value, pattern);
				lines.add(major);
			}
			float sub = value;
			for (int i = 0; i < 4; i++) {
				sub -= step / 5;
				pixel = ChartUtil.interpolateRound(sub, max, min, 0, canvasSize.height);
				if (pixel >= 0 && pixel <= canvasSize.height) {
					ScaleParam minor = new ScaleParam(2, true);
					minor.value = pixel;
					lines.add(minor);
				}
			}
		}
		return lines;
	}

	/**
	 * Draws the axis on the side facing the main area and the scale lines with their labels.
	 */
	public void drawOrdinate(Graphics g) {
		OrdinateAreaProperty property = parentCanvas == null ? null : parentCanvas.getOrdinateAreaProperty();
		Color axisColor = property == null ? Color.gray : property.getAxisColor();
		Color scaleColor = property == null ? Color.gray : property.getScaleLineColor();
		Color labelColor = property == null ? Color.black : property.getLabelColor();
		boolean right = ordinateType == OrdinateType.Right_Common || ordinateType == OrdinateType.Right_TimeShare;
		int axisX = right ? 0 : canvasSize.width - 1;
		g.setColor(axisColor);
		g.drawLine(axisX, 0, axisX, canvasSize.height);
		List lines = buildScaleLines();
		int ascent = g.getFontMetrics().getAscent();
		for (int i = 0; i < lines.size(); i++) {
			ScaleParam sp = (ScaleParam) lines.get(i);
			int len = sp.scaleType == 1 ? 5 : 2;
			g.setColor(scaleColor);
			if (right) {
				g.drawLine(axisX, sp.value, axisX + len, sp.value);
			} else {
				g.drawLine(axisX - len, sp.value, axisX, sp.value);
			}
			if (sp.name != null && sp.scaleType == 1) {
				g.setColor(labelColor);
				int width = g.getFontMetrics().stringWidth(sp.name);
				int x = right ? axisX + 7 : axisX - 7 - width;
				g.drawString(sp.name, x, sp.value + ascent / 2);
			}
		}
	}

	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			drawOrdinate(g2d);
			crossLine.render(g2d);
		} finally {
			g2d.dispose();
		}
		active = false;
	}

	protected void paintBackground(Graphics g) {
		WrtcCanvasProperty property = parentCanvas == null ? null : parentCanvas.getCanvasProperty();
		if (property != null && property.getOrdinateAreaBackground() != null) {
			g.setColor(property.getOrdinateAreaBackground());
			g.fillRect(0, 0, size.width, size.height);
		}
	}

	/** Lets the held components check for changes before the next layout. */
	public void onUpdate() {
		refreshComponents();
		crossLine.doCalculate();
	}

	/** Lays the held components out again. */
	public void refreshAll() {
		updateComponents();
		crossLine.doLayout();
	}

	public void refreshCanvas() {
		onUpdate();
	}

	public void reloadShapes() {
		refreshAll();
	}

	public void mousePressed(MouseEvent e) {
		mouseActive = containsPoint(e.getPoint());
		crossLine.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		mouseActive = false;
		crossLine.mouseReleased(e);
	}

	public void mouseMoved(MouseEvent e) {
		super.mouseMoved(e);
		crossLine.mouseMoved(e);
	}

	public void mouseDragged(MouseEvent e) {
		crossLine.mouseDragged(e);
	}
}
