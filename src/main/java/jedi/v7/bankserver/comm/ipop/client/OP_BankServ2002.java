/*
 * Reply listing an account's bank orders in an array held by reference, so later changes to its
 * elements show through getOrders.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;

/**
 * The account's bank orders.
 */
public class OP_BankServ2002 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, which a caller must tell apart from an empty array.
	 */
	private ClientBankOrder[] orders;

	public OP_BankServ2002(BankServIPFather father)
	{
		super(father);
	}

	public ClientBankOrder[] getOrders()
	{
		return orders;
	}

	public void setOrders(ClientBankOrder[] orders)
	{
		this.orders = orders;
	}
}
