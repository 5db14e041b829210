/*
 * Carries a reconciliation step state to the dealer; setting the state fills in no inherited
 * account or user type.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.reconciliation.ReconciliationStepState;

public class INFO_BankServ1006 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -908251959345468816L;

	private ReconciliationStepState state;

	public ReconciliationStepState getState()
	{
		return state;
	}

	public void setState(ReconciliationStepState state)
	{
		this.state = state;
	}
}
