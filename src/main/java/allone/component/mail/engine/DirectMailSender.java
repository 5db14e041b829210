package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

/**
 * This sends on the calling thread. Exceptions propagate to the caller, which records them.
 */
public class DirectMailSender implements MailSender {

	@Override
	public void send(IMailWrapper wrapper) {
		wrapper.send();
	}

}
