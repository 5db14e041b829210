/*
 * Reply for the 4113 dealer operation with no fields of its own; the constructor passes the
 * request to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4113 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 4630210090757524151L;

	public OP_BankServ4113(BankServIPFather father)
	{
		super(father);
	}

}
