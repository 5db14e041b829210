package allone.wrtc.frame.canvas.doc;

/**
 * A vertical line on the chart at one data unit, labelled with that unit's time.
 */
public class OrdinateDoc extends AbstractDoc {
	private static final long serialVersionUID = 1L;

	public OrdinateDoc(String name) {
		super(name);
	}

	public OrdinateConfigurPanel getConfigPanel() {
		return new OrdinateConfigurPanel(this);
	}
}
