/*
 * Holds the single grid line colour, defaulting to the WrtcColor grid colour, in a serializable
 * holder that can be cloned and edited as a copy.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colour of the grid lines.
 */
public class GriddingLineProperty implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private Color griddingLineColor;

	public GriddingLineProperty() {
		griddingLineColor = WrtcColor.Color_GriddingLine;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Unreachable while the class implements Cloneable.
			throw new InternalError(e.toString());
		}
	}

	public Color getGriddingLineColor() {
		return griddingLineColor;
	}

	/**
	 * There is no null check, so null is stored as given.
	 */
	public void setGriddingLineColor(Color griddingLineColor) {
		this.griddingLineColor = griddingLineColor;
	}
}
