/*
 * Hands plugins the shared UtilityAPIImpl singleton, typed only as the UtilityAPI interface.
 */
package jedi.v7.client.station.api.thirdpart.plug;

import jedi.v7.client.station.api.thirdpart.UtilityAPIImpl;

import unnamed.LoginActionSource;

public class UtilityAPISupplier implements LoginActionSource {
	public static UtilityAPI getApi() {
		return UtilityAPIImpl.getInstance();
	}
}
