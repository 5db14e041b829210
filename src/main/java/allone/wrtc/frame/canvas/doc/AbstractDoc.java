package allone.wrtc.frame.canvas.doc;

import java.awt.Color;
import java.io.Serializable;

/**
 * A note the user puts on the chart: a vertical line (OrdinateDoc) or a region between two x
 * positions (RegionDoc). ChartCanvas keeps its pixel position in lineWidth (start x) and
 * lineStyle (end x), its position in data units in ratioX/ratioY, and its drawing state in
 * thickness (1 started, 2 dragging, 3 done).
 */
public abstract class AbstractDoc implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String value = "";
	private int lineWidth;
	private int lineStyle;
	private int thickness = 1;
	private float ratioX;
	private float ratioY;
	private int step = 1;
	private boolean enabled;
	private boolean visible;
	private boolean selected;
	private Color lineColor;
	private Color bgColor;
	private Color textColor;

	protected AbstractDoc(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
	}

	public int getThickness() {
		return thickness;
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
	}

	public float getRatioX() {
		return ratioX;
	}

	public void setRatioX(float ratioX) {
		this.ratioX = ratioX;
	}

	public float getRatioY() {
		return ratioY;
	}

	public void setRatioY(float ratioY) {
		this.ratioY = ratioY;
	}

	/**
	 * Stroke width of the line.
	 */
	public int getStep() {
		return step;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Color getLineColor() {
		return lineColor;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public Color getBgColor() {
		return bgColor;
	}

	public void setBgColor(Color bgColor) {
		this.bgColor = bgColor;
	}

	public Color getTextColor() {
		return textColor;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}
}
