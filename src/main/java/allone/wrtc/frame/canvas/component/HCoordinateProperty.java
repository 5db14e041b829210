/*
 * Holds six colours for the time axis: the axis line, its labels, its scale marks, and the border,
 * background and foreground of the time label. Each field starts from the matching WrtcColor
 * default, and clone gives a copy that can be edited without changing the original.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colours of the horizontal (time) coordinate.
 */
public class HCoordinateProperty implements Serializable, Cloneable {
	/**
	 * A fixed serialization id, independent of the default the compiler would compute.
	 */
	private static final long serialVersionUID = 1L;

	private Color axisColor;
	private Color labelColor;
	private Color scaleLineColor;
	private Color timeLabel_BorderColor;
	private Color timeLabel_bg;
	private Color timeLabel_fg;

	/**
	 * All six fields are non-null after construction; the setters below store any value, null
	 * included, without checks.
	 */
	public HCoordinateProperty() {
		axisColor = WrtcColor.Color_HCoordinate_Axis;
		labelColor = WrtcColor.Color_HCoordinate_Label;
		scaleLineColor = WrtcColor.Color_HCoordinate_ScaleLine;
		timeLabel_BorderColor = WrtcColor.Color_HCoordinate_TimeLabel_Border;
		timeLabel_bg = WrtcColor.Color_HCoordinate_TimeLabel_bg;
		timeLabel_fg = WrtcColor.Color_HCoordinate_TimeLabel_fg;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Unreachable while the class implements Cloneable; wrapping the checked exception
			// keeps clone free of a throws clause.
			throw new InternalError(e.toString());
		}
	}

	public Color getAxisColor() {
		return axisColor;
	}

	public void setAxisColor(Color axisColor) {
		this.axisColor = axisColor;
	}

	public Color getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(Color labelColor) {
		this.labelColor = labelColor;
	}

	public Color getScaleLineColor() {
		return scaleLineColor;
	}

	public void setScaleLineColor(Color scaleLineColor) {
		this.scaleLineColor = scaleLineColor;
	}

	public Color getTimeLabel_BorderColor() {
		return timeLabel_BorderColor;
	}

	public void setTimeLabel_BorderColor(Color timeLabel_BorderColor) {
		this.timeLabel_BorderColor = timeLabel_BorderColor;
	}

	public Color getTimeLabel_bg() {
		return timeLabel_bg;
	}

	public void setTimeLabel_bg(Color timeLabel_bg) {
		this.timeLabel_bg = timeLabel_bg;
	}

	public Color getTimeLabel_fg() {
		return timeLabel_fg;
	}

	public void setTimeLabel_fg(Color timeLabel_fg) {
		this.timeLabel_fg = timeLabel_fg;
	}
}
