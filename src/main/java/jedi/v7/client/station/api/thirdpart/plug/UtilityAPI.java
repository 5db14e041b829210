/*
 * Plugin-facing contract: subscribe a listener under a name, or fetch data by key with a parameter
 * map.
 */
package jedi.v7.client.station.api.thirdpart.plug;

import java.util.HashMap;

import unnamed.LoginActionSource;

public interface UtilityAPI extends LoginActionSource {
	void addListener(UtilEventListener listener, String name);

	Object get(String key, HashMap params);
}
