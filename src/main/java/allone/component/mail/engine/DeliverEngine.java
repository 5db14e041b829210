/*
 * Contract for a mail delivery engine: initialise, deliver a wrapper by ID blocking or not, manage
 * delivery listeners, and shut down.
 */
package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

public interface DeliverEngine {

	public void init();

	public MailSender getSender();

	public DeliverEvent deliver(long mailID, IMailWrapper mail);

	public DeliverEvent deliver(long mailID, IMailWrapper mail, boolean blocking);

	public void addDeliverListener(DeliverListener l);

	public void removeDeliverListener(DeliverListener l);

	public boolean isDestroyed();

	public void destroy();
}
