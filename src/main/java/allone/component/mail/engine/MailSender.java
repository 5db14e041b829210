/*
 * Transmits one wrapped mail for the delivery engine, reporting failure by throwing.
 */
package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

public interface MailSender {

	public void send(IMailWrapper wrapper) throws MessagingException, UnsupportedEncodingException;

}
