package allone.wrtc.frame.canvas.doc;

/**
 * Line colour button of the RegionConfigurPanel: shows its colour and lets the user pick another.
 */
public class RegionColorButton extends DocColorButton {
	private static final long serialVersionUID = 1L;

	public RegionColorButton(RegionConfigurPanel panel) {
		super(panel);
	}
}
