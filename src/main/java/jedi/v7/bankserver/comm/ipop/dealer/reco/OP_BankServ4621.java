/*
 * Carries one ReconciliationStepState alongside the dealer object, which goes straight to the
 * BankServDealerOPFather constructor; the state stays null until setState is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.ReconciliationStepState;

public class OP_BankServ4621 extends BankServDealerOPFather {

	private static final long serialVersionUID = -1098462068502030986L;
	/**
	 * Only setState writes this, so getState returns whatever was set last, or null if nothing was
	 * set.
	 */
	private ReconciliationStepState	state;

	public OP_BankServ4621(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public ReconciliationStepState getState() {
		return state;
	}

	public void setState(ReconciliationStepState state) {
		this.state = state;
	}

}
