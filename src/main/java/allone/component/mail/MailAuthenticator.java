package allone.component.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Supplies the SMTP login (user name and password) to the mail session.
 */
public class MailAuthenticator extends Authenticator {

	private String userName;
	private String password;

	public MailAuthenticator(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(userName, password);
	}
}
