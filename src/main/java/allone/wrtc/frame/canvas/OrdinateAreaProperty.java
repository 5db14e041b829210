/*
 * Holds the six colours of a price axis area; each one starts from a WrtcColor default.
 * OrdinateCanvas.drawOrdinate reads the axis, scale line and label colours through its parent
 * canvas. It uses gray, gray and black only when no property object is found.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colours of an ordinate (price axis) area.
 */
public class OrdinateAreaProperty implements Serializable, Cloneable {
	/**
	 * With a fixed serialVersionUID, serialized forms stay readable after compatible changes such
	 * as an added field; changing a field's type breaks that.
	 */
	private static final long serialVersionUID = 1L;

	private Color axisColor;
	private Color labelColor;
	private Color scaleLineColor;
	private Color timeShareColor_Below_YClose;
	private Color timeShareColor_Upper_YClose;
	private Color timeShareColor_YClose_Label;

	/**
	 * Every field gets a default, so a new property never starts with a null colour.
	 */
	public OrdinateAreaProperty() {
		axisColor = WrtcColor.Color_Ordinate_Axis;
		labelColor = WrtcColor.Color_Ordinate_Label;
		scaleLineColor = WrtcColor.Color_Ordinate_ScaleLine;
		timeShareColor_Below_YClose = WrtcColor.Color_Ordinate_ScaleLine_Below_YClose;
		timeShareColor_Upper_YClose = WrtcColor.Color_Ordinate_ScaleLine_Upper_YClose;
		timeShareColor_YClose_Label = WrtcColor.Color_Ordinate_YClose_Label;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		// The class implements Cloneable, so Object.clone does not throw here; the catch only
		// satisfies the checked exception.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public Color getAxisColor() {
		return axisColor;
	}

	/**
	 * Setters store the reference without a null check; drawOrdinate falls back to defaults only
	 * when the whole property object is missing, not for a single null colour.
	 */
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

	public Color getTimeShareColor_Below_YClose() {
		return timeShareColor_Below_YClose;
	}

	public void setTimeShareColor_Below_YClose(Color timeShareColor_Below_YClose) {
		this.timeShareColor_Below_YClose = timeShareColor_Below_YClose;
	}

	public Color getTimeShareColor_Upper_YClose() {
		return timeShareColor_Upper_YClose;
	}

	public void setTimeShareColor_Upper_YClose(Color timeShareColor_Upper_YClose) {
		this.timeShareColor_Upper_YClose = timeShareColor_Upper_YClose;
	}

	public Color getTimeShareColor_YClose_Label() {
		return timeShareColor_YClose_Label;
	}

	public void setTimeShareColor_YClose_Label(Color timeShareColor_YClose_Label) {
		this.timeShareColor_YClose_Label = timeShareColor_YClose_Label;
	}
}
