package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

/**
 * A sender performs the actual send. Failures are expected as thrown exceptions.
 */
public interface MailSender {

	public void send(IMailWrapper wrapper);

}
