package jedi.v7.client.station.api.thirdpart.plug;

import unnamed.LoginActionSource;

/**
 * An event offered to the plug-ins: its name (see UtilEvent_NameInterface) and its data.
 */
public class UtilEvent implements LoginActionSource {
	private final String eventName;
	private final Object data;

	public UtilEvent(String eventName, Object data) {
		this.eventName = eventName;
		this.data = data;
	}

	public String getEventName() {
		return eventName;
	}

	public Object getData() {
		return data;
	}
}
