/*
 * Reports a bank order and a success flag to the dealer. The flag comes from the constructor.
 * setBankOrderAndUserType stores the order and copies its account plus the given user type into
 * the parent.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.BankOrder;

public class INFO_BankServ1016 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -8039856808244681824L;

	private BankOrder bankOrder;
	private boolean success;
	
	
	public INFO_BankServ1016(boolean success)
	{
		super();
		this.success = success;
	}

	public BankOrder getBankOrder()
	{
		return bankOrder;
	}

	public void setBankOrderAndUserType(BankOrder bankOrder,int userType)
	{
		this.bankOrder = bankOrder;
		setAccountAndType(bankOrder.getAccount(), userType);
	}
	public boolean isSuccess()
	{
		return success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

}
