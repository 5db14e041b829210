package allone.wrtc.frame.canvas.doc;

/**
 * Background colour button of the RegionConfigurPanel: shows its colour and lets the user pick another.
 */
public class RegionBgColorButton extends DocColorButton {
	private static final long serialVersionUID = 1L;

	public RegionBgColorButton(RegionConfigurPanel panel) {
		super(panel);
	}
}
