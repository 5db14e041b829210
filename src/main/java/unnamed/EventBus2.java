package unnamed;

/**
 * This class serves as a contract for any StationEventBus system. In these systems,
 * listeners subscribe to topics and are notified when messages for those topics
 * are posted to the system. 
 */
public abstract interface EventBus2 {
	// subscribe
	public abstract void subscribe(BusEventListener listener, String topic);
	// unsubscribe
	public abstract void unsubscribe(BusEventListener listener, String topic);
	// unsubscribe from all
	public abstract void unsubscribeAll(BusEventListener listener);
	// post
	public abstract void post(AppEvent payload);
}
