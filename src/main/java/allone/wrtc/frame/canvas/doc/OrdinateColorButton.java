package allone.wrtc.frame.canvas.doc;

/**
 * Line colour button of the OrdinateConfigurPanel: shows its colour and lets the user pick another.
 */
public class OrdinateColorButton extends DocColorButton {
	private static final long serialVersionUID = 1L;

	public OrdinateColorButton(OrdinateConfigurPanel panel) {
		super(panel);
	}
}
