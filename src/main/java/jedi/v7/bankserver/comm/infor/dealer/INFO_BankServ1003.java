/*
 * Wraps one bank request order for the dealer, with two setters that differ in how much of the
 * inherited addressing they fill in.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.BankRequestOrder;

public class INFO_BankServ1003 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -5698253245270164702L;
	private BankRequestOrder requestOrder;

	public BankRequestOrder getRequestOrder()
	{
		return requestOrder;
	}

	public void setRequestOrder(BankRequestOrder requestOrder)
	{
		this.requestOrder = requestOrder;
		// Only the account is copied; the inherited user type keeps whatever value it already had.
		setAccount(requestOrder.getAccount());
	}
	
	public void setRequestOrderAndUserType(BankRequestOrder requestOrder, int userType)
	{
		this.requestOrder = requestOrder;
		// The user type comes from the caller, not from the order.
		setAccountAndType(requestOrder.getAccount(), userType);
	}
}
