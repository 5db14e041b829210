package unnamed;

/**
 * This is a convenience class with which information
 * on an object can be conveniently stored.
 * 
 */
public class AppEvent implements EventPayload {
	/**
	 * The payload name and the event name are separate fields. Only the event name is used to
	 * route the event to subscribers.
	 */
	private String name = "";
	private String eventName;
	private Object data;
	private boolean enabled = true;

	/**
	 * Default constructor. Constructs a payload with an empty String name
	 * and an empty event name.
	 * Payload is enabled by default.
	 */
	public AppEvent() {
		// Gives an empty event name, null data, enabled true and an empty payload name.
		this("");
	}

	/**
	 * This constructor builds an event payload with a particularized event
	 * name.
	 * @param eventName the particular event name of this payload
	 */
	public AppEvent(String eventName) {
		// Data starts as null and the payload is enabled. Subscribers are matched against this
		// event name.
		this(eventName, null, true, "");
	}

	/**
	 * Master constructor for payload; allows developer to set all fields of a
	 * payload. Can be used to build a payload manually.
	 * @param eventName the String name of the event
	 * @param data the object being stored.
	 * @param enabled true if this object is enabled, false otherwise
	 * @param name the name of the event payload
	 */
	public AppEvent(String eventName, Object data, boolean enabled, String name) {
		this.name = name;
		this.eventName = eventName;
		this.data = data;
		this.enabled = enabled;
	}

	/**
	 * Checks whether or not this payload is enabled.
	 * @return true if the payload is enabled, false otherwise
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets whether the payload is enabled.
	 * @param enabled true if the payload is enabled, false otherwise
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Gets the name of the event payload.
	 * @return name of the event payload.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the event payload
	 * @param name the new name of the event payload
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the name of the event.
	 * @return the name of the event.
	 */
	public String getEventName() {
		// The dispatcher looks up subscribers with this value when it takes the event off its
		// queue. A change made after posting, but before dispatch, therefore changes who receives
		// the event.
		return eventName;
	}

	/**
	 * Sets the name of the event.
	 * @param eventName the new name of the event
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * Gets the object associated with this payload. This object may be null.
	 * @return the object associated with this payload
	 */
	public Object getData() {
		return data;
	}

	/**
	 * Sets the data object.
	 * @param data the data object
	 */
	public void setData(Object data) {
		this.data = data;
	}
}
