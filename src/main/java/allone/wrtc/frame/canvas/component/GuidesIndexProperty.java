/*
 * Holds one indicator level: its value, whether it is shown, and the colours of its line and
 * label. IndexLineCfgPanel clones one, edits the value, visibility and line colour, and sets the
 * copy back, so the label colours pass through the clone unchanged.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Look and value of an index line (a fixed level) of an indicator.
 */
public class GuidesIndexProperty implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private Color bgColor_Label;
	private Color fgColor_Label;
	private Color lineColor;
	private int indexValue;
	private boolean visible;

	/**
	 * Only the colours are set here, so a new instance has indexValue 0 and visible false until
	 * the setters run.
	 */
	public GuidesIndexProperty() {
		bgColor_Label = WrtcColor.Color_GuidesIndexLabel_bg;
		fgColor_Label = WrtcColor.Color_GuidesIndexLabel_fg;
		lineColor = WrtcColor.Color_GuidesIndexLine;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Unreachable while Cloneable is implemented.
			throw new InternalError(e.toString());
		}
	}

	public Color getBgColor_Label() {
		return bgColor_Label;
	}

	public void setBgColor_Label(Color bgColor_Label) {
		this.bgColor_Label = bgColor_Label;
	}

	public Color getFgColor_Label() {
		return fgColor_Label;
	}

	public void setFgColor_Label(Color fgColor_Label) {
		this.fgColor_Label = fgColor_Label;
	}

	public Color getLineColor() {
		return lineColor;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public int getIndexValue() {
		return indexValue;
	}

	public void setIndexValue(int indexValue) {
		this.indexValue = indexValue;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
