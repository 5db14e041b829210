/*
 * Holds string constants that name utility events, currently a single one for system configuration
 * changes.
 */
package jedi.v7.client.station.api.thirdpart.plug;

import unnamed.LoginActionSource;

public interface UtilEvent_NameInterface extends LoginActionSource {
	/**
	 * 当系统参数发生变动时
	 */
	public static String NAME_ON_SYSTEMCONFIG_CHANGED = "NAME_ON_SYSTEMCONFIG_CHANGED";
}
