package unnamed;

/**
 * Interface describing the contract for event listeners. A listener subscribes
 * to a set of events using the EventBus.subscribe() method.
 * 
 */
public interface BusEventListener {
	/**
	 * This method receives the event payload from the EventDispatcher
	 */
	void onStationEvent(AppEvent aep);
}
