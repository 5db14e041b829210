/*
 * Reply for the 4114 dealer operation with no fields of its own; the constructor passes the
 * request to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4114 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 8372470959767711354L;

	public OP_BankServ4114(BankServIPFather father)
	{
		super(father);
	}

}
