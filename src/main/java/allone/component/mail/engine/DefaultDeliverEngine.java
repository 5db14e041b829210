/*
 * Delivers wrapped mails either on the caller's thread or on one background thread, handing the
 * send to a DirectMailSender and reporting each step to registered DeliverListeners through
 * DeliverTask. The lock guards init, listener changes and the destroyed flag; once destroyed,
 * listeners can no longer be changed.
 */
package allone.component.mail.engine;

import allone.ex01.client.proxy.NamedThreadFactory;
import allone.component.mail.IMailWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.event.EventListenerList;

public class DefaultDeliverEngine implements DeliverEngine {

	protected ExecutorService executor;
	protected boolean destroyed = false;
	protected MailSender sender;
	protected final EventListenerList listeners = new EventListenerList();
	private Object lock = new Object();
	private boolean initialized = false;

	public DefaultDeliverEngine() {
		init();
	}

	@Override
	public void init() {
		synchronized (lock) {
			if (initialized) return;
			// One worker thread, so queued mails go out one at a time in submission order; the
			// initialized flag turns calls after the constructor's into no-ops.
			executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("MailDispatcherThread"));
			sender = new DirectMailSender();
			initialized = true;
		}
	}

	@Override
	public MailSender getSender() {
		return sender;
	}

	@Override
	public DeliverEvent deliver(long mailID, IMailWrapper mail) {
		return deliver(mailID, mail, false);
	}

	@Override
	public DeliverEvent deliver(long mailID, IMailWrapper mail, boolean blocking) {
		DeliverTask task = new DeliverTask(this, mailID, mail);
		if (blocking) return task.call();
		// After destroy, this execute is rejected by the shut-down executor.
		executor.execute(() -> task.call());
		// An asynchronous call reports success once the task is queued; the real outcome reaches
		// listeners through onDelivered.
		return new DeliverEvent(true, mail, mailID);
	}

	@Override
	public void addDeliverListener(DeliverListener l) {
		synchronized (lock) {
			if (isDestroyed()) return;
			listeners.add(DeliverListener.class, l);
		}
	}

	@Override
	public void removeDeliverListener(DeliverListener l) {
		synchronized (lock) {
			if (isDestroyed()) return;
			listeners.remove(DeliverListener.class, l);
		}
	}

	void fireDelivered(DeliverEvent e) {
		for (DeliverListener l : listeners.getListeners(DeliverListener.class))
			l.onDelivered(e);
	}

	void fireDelivering(DeliverEvent e) {
		for (DeliverListener l : listeners.getListeners(DeliverListener.class))
			l.onDelivering(e);
	}

	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void destroy() {
		synchronized (lock) {
			destroyed = true;
		}
		// shutdown still lets queued tasks run, but each finds the engine destroyed and reports
		// failure without sending.
		executor.shutdown();
	}

}
