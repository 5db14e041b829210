package unnamed;

/**
 * This task dispatches an event to a specified listener.
 */
class EventDeliveryTask2 implements Runnable {
	/**
	 * Delivers one event to one listener. Exceptions thrown by onStationEvent are not caught here.
	 */
	private BusEventListener listener;
	private AppEvent ap;

	/**
	 * Constructs a new task, assigning a payload and listener.
	 * @param ap the payload of the event
	 * @param l the listener that the event will be dispatched to
	 */
	EventDeliveryTask2(AppEvent ap, BusEventListener l) {
		this.ap = ap;
		this.listener = l;
	}

	/**
	 * This is the method that sends the event payload to the listener for
	 * processing.
	 */
	@Override
	public void run() {
		listener.onStationEvent(ap);
	}
}
