package jedi.v7.bankserver.comm.ctrl;

import java.io.Serializable;

/**
 * An account a trade-rule suit is assigned to. Only its type is used in this code.
 */
public class TradeRuleUser implements Serializable
{
	private static final long serialVersionUID = 1L;
}
