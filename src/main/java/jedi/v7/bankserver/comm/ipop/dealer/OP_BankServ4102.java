/*
 * Reply for the 4102 dealer operation that adds no fields of its own; it only hands its request to
 * the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4102 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -6163068713752283732L;

	public OP_BankServ4102(BankServIPFather father)
	{
		super(father);
	}
}
