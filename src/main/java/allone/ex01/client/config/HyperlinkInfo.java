/*
 * Describes one link of the login window. The id is fixed at construction and exposed through
 * getID. Name, link address and the enabled flag come later through setters, and enabled stays
 * false until setEnabled(true) is called.
 */
package allone.ex01.client.config;

/**
 * A Login/Hyperlink entry of clientConfig.xml: a link shown in the login window.
 */
public class HyperlinkInfo extends LoginCfgButtonInfo {
	private String id;
	private String name;
	private boolean enabled;
	private String linkAddress;

	public HyperlinkInfo(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public void setLinkAddress(String linkAddress) {
		this.linkAddress = linkAddress;
	}
}
