package allone.ex01.client.config;

/**
 * A Login/Action entry of clientConfig.xml: a button of the login window that runs the given
 * action class (for example the registration), with the entry's sub-elements as attributes.
 */
public class LoginActionInfo extends LoginCfgButtonInfo {
	private String id;
	private String name;
	private boolean enabled;
	private Class actionClass;

	public LoginActionInfo(String id) {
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

	public Class getActionClass() {
		return actionClass;
	}

	public void setActionClass(Class actionClass) {
		this.actionClass = actionClass;
	}
}
