/*
 * Defines the request keys accepted by the utility data lookup and the parameter-map keys its
 * builders read; each value equals its constant's name.
 */
package jedi.v7.client.station.api.thirdpart.plug;

import unnamed.LoginActionSource;

public interface UtilityCommInterface extends LoginActionSource {
	public static String KEY_INSTRUMENT = "KEY_INSTRUMENT";
	public static String KEY_QUOTE = "KEY_QUOTE";

	public static String PARAM_INSTRUMENT = "PARAM_INSTRUMENT";
	public static String PARAM_CURRENCY1 = "PARAM_CURRENCY1";
	public static String PARAM_CURRENCY2 = "PARAM_CURRENCY2";
}
