/*
 * Performs one delivery for the engine and reports it. Listeners get onDelivering only when the
 * engine is live, and onDelivered in every case, with the failure reason when the engine is
 * destroyed or the send throws.
 */
package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

import java.util.concurrent.Callable;

class DeliverTask implements Callable {

	private IMailWrapper mail;
	private long mailID;
	final DefaultDeliverEngine engine;

	public DeliverTask(DefaultDeliverEngine engine, long mailID, IMailWrapper mail) {
		this.engine = engine;
		this.mail = mail;
		this.mailID = mailID;
	}

	@Override
	public DeliverEvent call() {
		DeliverEvent e = null;
		if (engine.isDestroyed()) {
			e = new DeliverEvent(false, mail, mailID);
			e.setReason("DeliverEngine is destroyed.");
		} else {
			e = new DeliverEvent(true, mail, mailID);
			engine.fireDelivering(e);
			try {
				engine.getSender().send(mail);
			} catch (Exception ex) {
				// A new event is built since succeed has no setter; onDelivering listeners saw the
				// earlier success event.
				e = new DeliverEvent(false, mail, mailID);
				e.setReason(ex.getMessage());
				e.setException(ex);
			}
		}
		engine.fireDelivered(e);
		return e;
	}
}
