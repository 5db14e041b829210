/*
 * Prefixes type, so "X" yields "SERV_MTP4_BANKGATEWAY_X".
 */
package jedi.v7.bankserver.comm;

public class GatewayKeys {
	public static final String serviceKey(String type) {
		return "SERV_MTP4_BANKGATEWAY_" + type;
	}
}
