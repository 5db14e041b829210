package jedi.v7.bankserver.comm;

import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Base of every reply of the bank server, built from the request it answers.
 */
public class BankServOPFather extends OPFather
{
	private static final long serialVersionUID = 1L;

	public BankServOPFather(BankServIPFather father)
	{
		super(father);
	}
}
