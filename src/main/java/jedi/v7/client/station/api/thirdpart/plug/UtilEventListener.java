/*
 * Callback contract that plugin code implements to receive UtilEvent notifications.
 */
package jedi.v7.client.station.api.thirdpart.plug;

import unnamed.LoginActionSource;

public interface UtilEventListener extends LoginActionSource {
	void onStationEvent(UtilEvent event);
}
