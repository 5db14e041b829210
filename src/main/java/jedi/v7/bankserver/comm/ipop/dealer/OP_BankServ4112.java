/*
 * Reply for the 4112 dealer operation with no fields of its own; the constructor passes the
 * request to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4112 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 5635588673481554909L;

	public OP_BankServ4112(BankServIPFather father)
	{
		super(father);
	}

}
