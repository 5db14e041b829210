package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A money account kept at a bank, as the exchange replies list it. Only its type is used in this code.
 */
public class BankMoneyAccount implements Serializable
{
	private static final long serialVersionUID = 1L;
}
