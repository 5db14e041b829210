/*
 * Sends on the caller's thread by calling the wrapper's own send, letting its exceptions pass
 * through unchanged.
 */
package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

public class DirectMailSender implements MailSender {

	@Override
	public void send(IMailWrapper wrapper) throws MessagingException, UnsupportedEncodingException {
		wrapper.send();
	}

}
