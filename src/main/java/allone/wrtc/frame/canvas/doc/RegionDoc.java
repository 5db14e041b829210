package allone.wrtc.frame.canvas.doc;

import java.awt.Font;

/**
 * A region of the chart between two data units, with an optional text in it.
 */
public class RegionDoc extends AbstractDoc {
	private static final long serialVersionUID = 1L;

	private String text = "";
	private Font font = new Font("Dialog", Font.PLAIN, 12);
	private int strokeWidth = 1;
	/** Where the text is drawn inside the region. */
	private RegionTextLabel label = new RegionTextLabel();

	public RegionDoc(String name) {
		super(name);
	}

	public int getStartX() {
		return Math.min(getLineWidth(), getLineStyle());
	}

	public int getEndX() {
		return Math.max(getLineWidth(), getLineStyle());
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public RegionTextLabel getLabel() {
		return label;
	}

	public RegionConfigurPanel getConfigPanel() {
		return new RegionConfigurPanel(this);
	}
}
