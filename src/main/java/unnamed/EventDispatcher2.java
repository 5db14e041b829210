package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * This class dispatches events to subscribers. 
 */
public class EventDispatcher2 implements Runnable {
	/**
	 * The loop in run continues while running is false. stop sets it to true to end the loop.
	 */
	private boolean running = false;
	private Thread thread = null;

	private SubscriptionRegistry registry = new SubscriptionRegistry();
	/**
	 * enqueue adds at the head and run removes from the tail, so events are dispatched in posting
	 * order.
	 */
	private LinkedList queue = new LinkedList();

	/**
	 * This is the master method to start the events to start receiving based events. 
	 */
	public void start() {
		// Each call creates and starts a new thread. EventBus.start prevents a second one.
		running = false;
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * This method stops the event-based listeners. 
	 */
	public void stop() {
		running = true;
		if (thread != null) {
			// Interrupting breaks the 5 s wait, so the loop sees the flag at once instead of after
			// the timeout.
			thread.interrupt();
		}
	}

	/**
	 * This method allows for subscriptions to be made to the EventBus
	 * @param listener The listener to subscribe.
	 * @param topic The topic to which the receiver should subscribe.
	 */
	public void subscribe(BusEventListener listener, String topic) {
		registry.addSubscription(listener, topic);
	}

	/**
	 * This method allows for a particular listener to unsubscribe from a 
	 * particular topic.
	 * @param listener The listener to be unsubscribed.
	 * @param topic The topic from which the listener should be unsubscribed from.
	 */
	public void unsubscribe(BusEventListener listener, String topic) {
		registry.removeSubscription(listener, topic);
	}

	/**
	 * This method allows for a receiver to be removed. 
	 * @param listener The receiver to be removed.
	 */
	public void removeListener(BusEventListener listener) {
		registry.removeListener(listener);
	}

	/**
	 * This enqueues a message in the queue of events.
	 * 
	 * @param payload The payload to be posted.
	 */
	public void enqueue(AppEvent payload) {
		synchronized (queue) {
			queue.addFirst(payload);
			// Wakes the run loop if it is waiting on an empty queue.
			queue.notifyAll();
		}
	}
	
	/**
	 * This dispatches a particular event payload 
	 * @param payload 
	 */
	private void dispatch(AppEvent payload) {
		// we just grab the list of items at this time and continue 
		List listeners = registry.getListeners(payload.getEventName());
		
		for (BusEventListener listener : (List<BusEventListener>) listeners) {
			// Send off to the tasks executor to queue it...
			// Make sure to catch errors and not let them escape
			try {
				// Under CallerRunsPolicy the listener may run right here on the dispatcher thread.
				// Its exceptions then reach this catch and are printed. Delivery continues to the
				// remaining listeners.
				TaskExecutor4.getInstance().dispatch(listener, payload);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		while (!running) {
			AppEvent payload = null;
			synchronized (queue) {
				if (!queue.isEmpty()) {
					payload = (AppEvent) queue.removeLast();
				}
			}

			if (payload != null) {
				// Dispatch runs outside the queue lock, so posting is not blocked while events are
				// delivered.
				dispatch(payload);
			} else {
				synchronized (queue) {
					try {
						// Rechecks the queue every 5 s at most, even without a notify.
						if (queue.isEmpty()) {
							queue.wait(5000L);
						}
					} catch (Exception e) { // timeout...
					}
				}
			}
		}
	}
}
