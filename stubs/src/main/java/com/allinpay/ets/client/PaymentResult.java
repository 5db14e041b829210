/*
 * Stand-in for the payment gateway client com.allinpay.ets.client, a billing service that no package
 * registry serves and that is not rebuilt here. The project only passes this type around.
 */
package com.allinpay.ets.client;

public class PaymentResult {
}
