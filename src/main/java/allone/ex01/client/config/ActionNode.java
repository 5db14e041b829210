package allone.ex01.client.config;

import java.io.Serializable;

/**
 * One Action entry of clientConfig.xml: whether the action is enabled and whether it is a plug-in.
 */
public class ActionNode implements Serializable {
	private String id;
	private boolean enabled = true;
	private boolean plugIn;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isPlugIn() {
		return plugIn;
	}

	public void setPlugIn(boolean plugIn) {
		this.plugIn = plugIn;
	}
}
