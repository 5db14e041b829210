package allone.wrtc.template;

/**
 * A template read from a URL path (UrlTemplateStore): where it lies and the indicator IDs whose
 * .STUDIES files it holds.
 */
public class WrtcTemplatePathNode extends TemplateInfoNode {
	private static final long serialVersionUID = 1L;

	private String[] guides;

	public WrtcTemplatePathNode(String path, String templateName, boolean isDefault, String[] guides) {
		super(path, templateName, isDefault);
		this.guides = guides;
	}

	public String[] getGuides() {
		return guides == null ? new String[0] : guides.clone();
	}
}
