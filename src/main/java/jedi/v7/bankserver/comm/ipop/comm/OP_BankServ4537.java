/*
 * Reply linked to its request through the parent, carrying the matched client bank orders as an
 * array. The array is stored and returned without copying and is null until setOrders runs.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;

/**
 * 根据系统id 查询订单结构
 * 
 */
public class OP_BankServ4537 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 7355485806085444813L;

	private ClientBankOrder[] orders;
	
	
	public OP_BankServ4537(BankServIPFather father)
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
