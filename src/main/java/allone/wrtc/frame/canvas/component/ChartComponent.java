package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.PenBase;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;
import java.awt.Point;

/**
 * A data line on a chart canvas (the price line or an indicator line), drawn and laid out by its
 * pen.
 */
public abstract class ChartComponent extends BaseCanvasComponent {

	protected ChartCanvas canvas;

	protected PenBase pen;

	public void setCanvas(ChartCanvas canvas) {
		this.canvas = canvas;
	}

	public ChartCanvas getCanvas() {
		return canvas;
	}

	public void setPen(PenBase pen) {
		this.pen = pen;
	}

	public PenBase getPen() {
		return pen;
	}

	public boolean isSelected() {
		return selected;
	}

	/** Drawn only while visible on a canvas that is displayed. */
	public boolean isDisplayed() {
		return isVisible() && canvas != null && canvas.isDisplayed();
	}

	/** The value range of the line's data, or null without a pen. */
	public ValueRange getValueRange() {
		return pen == null ? null : pen.getValueRange();
	}

	public boolean hitTest(Point p) {
		return containsPoint(p);
	}

	public void paint(Graphics g) {
		if (pen != null) {
			pen.paint(g);
		}
	}

	/** The line draws no background of its own. */
	protected void paintBackground(Graphics g) {
	}

	public void checkRefresh() {
		if (pen != null) {
			pen.checkRefresh();
		}
	}

	public void refresh() {
		if (pen != null) {
			pen.refresh();
		}
	}

	public void updateClientColor() {
		if (pen != null) {
			pen.updateClientColor();
		}
	}
}
