package allone.wrtc.frame.canvas.doc;

/**
 * Background colour button of the OrdinateConfigurPanel: shows its colour and lets the user pick another.
 */
public class OrdinateBgColorPanel extends DocColorButton {
	private static final long serialVersionUID = 1L;

	public OrdinateBgColorPanel(OrdinateConfigurPanel panel) {
		super(panel);
	}
}
