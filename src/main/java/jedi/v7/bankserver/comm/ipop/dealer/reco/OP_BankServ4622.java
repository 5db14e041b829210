/*
 * Holds one ReconciliationStepState next to the dealer handed to BankServDealerOPFather; it has
 * the same shape as OP_BankServ4621 but is a separate type.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.ReconciliationStepState;

public class OP_BankServ4622 extends BankServDealerOPFather {

	private static final long serialVersionUID = -3830461549638115549L;
	/**
	 * Starts null; each setState call replaces the reference and keeps no earlier value.
	 */
	private ReconciliationStepState	state;

	public OP_BankServ4622(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public ReconciliationStepState getState() {
		return state;
	}

	public void setState(ReconciliationStepState state) {
		this.state = state;
	}

}
