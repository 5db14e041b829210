/*
 * Wraps a bank request order for the dealer; its single setter needs the caller's user type and
 * copies it, with the order's account, into the parent.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.BankRequestOrder;

public class INFO_BankServ1014 extends BankServDealerInforFather
{

	private static final long serialVersionUID = 1348706498649339918L;

	private BankRequestOrder requestOrder;

	public BankRequestOrder getRequestOrder()
	{
		return requestOrder;
	}

	
	public void setRequestOrderAndUserType(BankRequestOrder requestOrder,int userType)
	{
		this.requestOrder = requestOrder;
		setAccountAndType(requestOrder.getAccount(), userType);
	}

}
