/*
 * Serves as the one process-wide implementation of the utility API. A single instance owns an
 * event dispatcher, which handles listener subscription and event posting, and a resolver, which
 * answers keyed data lookups.
 */
package jedi.v7.client.station.api.thirdpart;

import java.util.HashMap;

import jedi.v7.client.station.api.thirdpart.plug.UtilEvent;
import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;
import jedi.v7.client.station.api.thirdpart.plug.UtilityAPI;

import unnamed.EventDispatcher;

public class UtilityAPIImpl implements UtilityAPI {
	/**
	 * Created when the class loads, so the dispatcher has already been started before any caller
	 * can reach getInstance.
	 */
	private static UtilityAPIImpl instance = new UtilityAPIImpl();

	private boolean isInited = false;
	private EventDispatcher spanwser = new EventDispatcher();
	private UtilityDataResolver getSpan = new UtilityDataResolver();

	private UtilityAPIImpl() {
		init();
	}

	public synchronized void init() {
		// The guard makes repeated init calls no-ops, so the dispatcher is started only once.
		if (isInited)
			return;
		spanwser.start();
		isInited = true;
	}

	@Override
	public void addListener(UtilEventListener listener, String name) {
		spanwser.subscribe(listener, name);
	}

	public void fireEventChanged(UtilEvent event) {
		spanwser.post(event);
	}

	@Override
	public Object get(String key, HashMap params) {
		return getSpan.resolve(key, params);
	}

	public static UtilityAPIImpl getInstance() {
		return instance;
	}

}
