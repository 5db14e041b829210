/*
 * Holds one bank order for the dealer; either setter pushes the order's account into the parent,
 * and setOrderAndUserType adds the user type given by the caller.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.BankOrder;

public class INFO_BankServ1005 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -3953410000834540018L;

	private BankOrder order;

	public BankOrder getOrder()
	{
		return order;
	}

	public void setOrder(BankOrder order)
	{
		this.order = order;
		setAccount(order.getAccount());
	}
	
	public void setOrderAndUserType(BankOrder order,int userType)
	{
		this.order = order;
		setAccountAndType(order.getAccount(), userType);
	}
}
