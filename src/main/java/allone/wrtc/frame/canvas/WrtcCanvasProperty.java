/*
 * Holds the colours of a chart canvas and five nested settings objects: cross line, gridding,
 * history data line, ordinate and quote line. The constructor fills every colour from WrtcColor
 * and creates every nested object, so a new instance has no null member.
 * OrdinateCanvas.paintBackground fills the axis area with getOrdinateAreaBackground and skips the
 * fill when this object or that colour is null. clone shares the Color references but calls clone
 * on each non-null nested object, so the copy does not hold the original's nested objects.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.GriddingLineProperty;
import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colour settings of a chart canvas, saved with its template.
 */
public class WrtcCanvasProperty implements Serializable, Cloneable {
	/**
	 * Fixed, so serialized forms stay readable after compatible changes such as an added field;
	 * changing a field's type breaks that.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Plain colours: clone shares these references with the copy and does not duplicate them.
	 */
	private Color canvasAreaBackground;
	private Color canvasFocusRectColor;
	private Color ordinateAreaBackground;
	private Color shadowBorderColor;
	/**
	 * Each nested object is created in the constructor and replaced whole by its setter.
	 */
	private CrossLineProperty crossLineProperty;
	private GriddingLineProperty griddingLineProperty;
	private HisDataLineProperty hisDataLineProperty;
	private OrdinateAreaProperty ordinateProperty;
	private QuoteLineProperty quoteLineProperty;

	public WrtcCanvasProperty() {
		canvasAreaBackground = WrtcColor.Color_CanvasArea_bg;
		canvasFocusRectColor = WrtcColor.Color_Canvas_FocusRectColor;
		ordinateAreaBackground = WrtcColor.Color_OrdinateArea_bg;
		shadowBorderColor = WrtcColor.Color_Canvas_Shadow;
		crossLineProperty = new CrossLineProperty();
		griddingLineProperty = new GriddingLineProperty();
		hisDataLineProperty = new HisDataLineProperty();
		ordinateProperty = new OrdinateAreaProperty();
		quoteLineProperty = new QuoteLineProperty();
	}

	/**
	 * Colors are shared as Color is immutable; the line, gridding and ordinate settings are copied.
	 */
	public Object clone() {
		try {
			// super.clone copies every field by reference, so the nested objects are replaced next
			// by their own clones; a null one stays null instead of causing a
			// NullPointerException.
			WrtcCanvasProperty copy = (WrtcCanvasProperty) super.clone();
			copy.crossLineProperty = crossLineProperty == null ? null : (CrossLineProperty) crossLineProperty.clone();
			copy.griddingLineProperty = griddingLineProperty == null ? null : (GriddingLineProperty) griddingLineProperty.clone();
			copy.hisDataLineProperty = hisDataLineProperty == null ? null : (HisDataLineProperty) hisDataLineProperty.clone();
			copy.ordinateProperty = ordinateProperty == null ? null : (OrdinateAreaProperty) ordinateProperty.clone();
			copy.quoteLineProperty = quoteLineProperty == null ? null : (QuoteLineProperty) quoteLineProperty.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class implements Cloneable; the checked exception is
			// rethrown as an Error.
			throw new InternalError(e.toString());
		}
	}

	public Color getCanvasAreaBackground() {
		return canvasAreaBackground;
	}

	public void setCanvasAreaBackground(Color canvasAreaBackground) {
		this.canvasAreaBackground = canvasAreaBackground;
	}

	public Color getCanvasFocusRectColor() {
		return canvasFocusRectColor;
	}

	public void setCanvasFocusRectColor(Color canvasFocusRectColor) {
		this.canvasFocusRectColor = canvasFocusRectColor;
	}

	public Color getOrdinateAreaBackground() {
		return ordinateAreaBackground;
	}

	/**
	 * OrdinateCanvas.paintBackground skips its fill when this is null, so the axis area is then
	 * not filled by it.
	 */
	public void setOrdinateAreaBackground(Color ordinateAreaBackground) {
		this.ordinateAreaBackground = ordinateAreaBackground;
	}

	public Color getShadowBorderColor() {
		return shadowBorderColor;
	}

	public void setShadowBorderColor(Color shadowBorderColor) {
		this.shadowBorderColor = shadowBorderColor;
	}

	public CrossLineProperty getCrossLineProperty() {
		return crossLineProperty;
	}

	/**
	 * Setters keep the given object itself, so a caller that changes it afterwards also changes
	 * this property; clone is the way to hand out a separate copy.
	 */
	public void setCrossLineProperty(CrossLineProperty crossLineProperty) {
		this.crossLineProperty = crossLineProperty;
	}

	public GriddingLineProperty getGriddingLineProperty() {
		return griddingLineProperty;
	}

	public void setGriddingLineProperty(GriddingLineProperty griddingLineProperty) {
		this.griddingLineProperty = griddingLineProperty;
	}

	public HisDataLineProperty getHisDataLineProperty() {
		return hisDataLineProperty;
	}

	public void setHisDataLineProperty(HisDataLineProperty hisDataLineProperty) {
		this.hisDataLineProperty = hisDataLineProperty;
	}

	public OrdinateAreaProperty getOrdinateProperty() {
		return ordinateProperty;
	}

	/**
	 * A null here is kept by clone, which leaves the copy's ordinateProperty null as well.
	 */
	public void setOrdinateProperty(OrdinateAreaProperty ordinateProperty) {
		this.ordinateProperty = ordinateProperty;
	}

	public QuoteLineProperty getQuoteLineProperty() {
		return quoteLineProperty;
	}

	public void setQuoteLineProperty(QuoteLineProperty quoteLineProperty) {
		this.quoteLineProperty = quoteLineProperty;
	}
}
