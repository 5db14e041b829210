/*
 * Process-wide event bus that hands subscriptions and posted events to one EventDispatcher2. The
 * dispatcher's thread is started by start, or lazily by the first post if start was never called.
 */
package unnamed;

/**
 * Master event handling system
 * 
 * 
 */
public class EventBus implements EventBus2 {
	private static final EventBus INSTANCE = new EventBus();

	public static EventBus getInstance() {
		return INSTANCE;
	}

	public static EventBus2 getEventBus() {
		return INSTANCE;
	}

	private boolean started = false;
	private EventDispatcher2 dispatcher = new EventDispatcher2();

	public EventBus() {
		super();
	}

	/**
	 * Synchronized so that concurrent first posts start the dispatcher thread only once; the
	 * started flag makes repeat calls return at once.
	 */
	public synchronized void start() {
		if (started) {
			return;
		}

		// start queue
		dispatcher.start();
		started = true;
	}

	public void stop() {
		dispatcher.stop();
	}

	@Override
	public void subscribe(BusEventListener listener, String event) {
		dispatcher.subscribe(listener, event);
	}

	@Override
	public void unsubscribe(BusEventListener listener, String event) {
		dispatcher.unsubscribe(listener, event);
	}

	@Override
	public void unsubscribeAll(BusEventListener listener) {
		// remove from queue
		dispatcher.removeListener(listener);
	}

	@Override
	public void post(AppEvent event) {
		if (!started) {
			start();
		}
		// Returns as soon as the event is queued; listeners are called later on pool threads.
		dispatcher.enqueue(event);
	}

}
