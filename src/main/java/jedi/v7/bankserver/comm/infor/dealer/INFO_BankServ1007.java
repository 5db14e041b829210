/*
 * Carries a bank order batch result to the dealer as a plain holder; no inherited account or user
 * type is set here.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.BankOrderBatchResult;

public class INFO_BankServ1007 extends BankServDealerInforFather
{

	private static final long serialVersionUID = -106324369402603188L;
	private BankOrderBatchResult result;

	public BankOrderBatchResult getResult()
	{
		return result;
	}

	public void setResult(BankOrderBatchResult result)
	{
		this.result = result;
	}
}
