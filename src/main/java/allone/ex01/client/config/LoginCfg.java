/*
 * Serializable holder for one login option, whether the password is saved, which stays false until
 * setSavePassword changes it.
 */
package allone.ex01.client.config;

import java.io.Serializable;

public class LoginCfg implements Serializable {
	private static final long serialVersionUID = 8291387734277772155L;
	private boolean savePassword = false;

	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}

	public boolean isSavePassword() {
		return savePassword;
	}
}
