/*
 * Holds four crosshair colours: the line itself and the border, background and foreground of its
 * labels. Each starts at a WrtcColor default, and clone lets a caller edit a copy before putting
 * it in place.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colours of the cross (crosshair) line and its labels.
 */
public class CrossLineProperty implements Serializable, Cloneable {
	/**
	 * A fixed id, so serialized settings do not depend on the id the compiler would compute.
	 */
	private static final long serialVersionUID = 1L;

	private Color crossLineColor;
	private Color crossLineLabelBorderColor;
	private Color crossLineLabel_bg;
	private Color crossLineLabel_fg;

	/**
	 * Every field starts non-null from WrtcColor; the setters store whatever they get, null
	 * included.
	 */
	public CrossLineProperty() {
		crossLineColor = WrtcColor.Color_CrossLine;
		crossLineLabelBorderColor = WrtcColor.Color_CrossLineLabel_Border;
		crossLineLabel_bg = WrtcColor.Color_CrossLineLabel_bg;
		crossLineLabel_fg = WrtcColor.Color_CrossLineLabel_fg;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class implements Cloneable; wrapping avoids a throws clause
			// on clone.
			throw new InternalError(e.toString());
		}
	}

	public Color getCrossLineColor() {
		return crossLineColor;
	}

	public void setCrossLineColor(Color crossLineColor) {
		this.crossLineColor = crossLineColor;
	}

	public Color getCrossLineLabelBorderColor() {
		return crossLineLabelBorderColor;
	}

	public void setCrossLineLabelBorderColor(Color crossLineLabelBorderColor) {
		this.crossLineLabelBorderColor = crossLineLabelBorderColor;
	}

	public Color getCrossLineLabel_bg() {
		return crossLineLabel_bg;
	}

	public void setCrossLineLabel_bg(Color crossLineLabel_bg) {
		this.crossLineLabel_bg = crossLineLabel_bg;
	}

	public Color getCrossLineLabel_fg() {
		return crossLineLabel_fg;
	}

	public void setCrossLineLabel_fg(Color crossLineLabel_fg) {
		this.crossLineLabel_fg = crossLineLabel_fg;
	}
}
