package jedi.v7.P1.client.tool.plug;

import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;

/**
 * A plug-in's listener together with the event name it listens to.
 */
public class UtilEventListenerWrapper {
	private final UtilEventListener listener;
	private final String name;

	public UtilEventListenerWrapper(UtilEventListener listener, String name) {
		this.listener = listener;
		this.name = name;
	}

	public UtilEventListener getListener() {
		return listener;
	}

	public String getName() {
		return name;
	}
}
