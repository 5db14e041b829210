/*
 * Adds no fields; it carries only what TradeServIPFather and IPFather hold.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5603 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
}
