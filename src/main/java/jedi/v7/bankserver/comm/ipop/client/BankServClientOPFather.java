package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;

/**
 * Base of the bank server's replies to the client.
 */
public class BankServClientOPFather extends BankServOPFather
{
	private static final long serialVersionUID = 1L;

	public BankServClientOPFather(BankServIPFather father)
	{
		super(father);
	}
}
