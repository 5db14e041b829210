/*
 * Reply for the 4111 dealer operation with no fields of its own; the constructor passes the
 * request to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4111 extends BankServDealerOPFather
{

	private static final long serialVersionUID = -1986780219390770822L;

	public OP_BankServ4111(BankServIPFather father)
	{
		super(father);
	}

}
