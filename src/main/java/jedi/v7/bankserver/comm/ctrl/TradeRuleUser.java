package jedi.v7.bankserver.comm.ctrl;

import java.io.Serializable;

public class TradeRuleUser implements Serializable
{
	private static final long serialVersionUID = 1L;
}
