/*
 * Stand-in for the payment gateway client com.allinpay.ets.client, a billing service that no package
 * registry serves and that is not rebuilt here.
 */
package com.allinpay.ets.client;

public class TrxException extends Exception {

	public TrxException(String message) {
		super(message);
	}
}
