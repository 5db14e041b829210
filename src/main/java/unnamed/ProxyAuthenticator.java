/*
 * Supplies the same fixed user name and password to java.net whenever it asks this Authenticator
 * for credentials.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyAuthenticator extends Authenticator {
	private String user;
	private String password;

	public ProxyAuthenticator(String user, String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// A null password throws NullPointerException here.
		return new PasswordAuthentication(user, password.toCharArray());
	}

}
