/*
 * Reply for the 4115 dealer operation with no fields of its own; the constructor passes the
 * request to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4115 extends BankServDealerOPFather
{

	private static final long serialVersionUID = -4906382593400327369L;

	public OP_BankServ4115(BankServIPFather father)
	{
		super(father);
	}

}
