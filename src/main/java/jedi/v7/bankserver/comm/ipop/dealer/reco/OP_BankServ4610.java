/*
 * Response that carries one reconciliation step state object. It stays null until setState is
 * called after the response is built from its request.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.ReconciliationStepState;

public class OP_BankServ4610 extends BankServDealerOPFather {


    private static final long serialVersionUID = -2678783546116750230L;
    
    /**
     * Stored by reference, so changes to the object after setState are visible through getState.
     */
    private ReconciliationStepState state;

    public OP_BankServ4610(BankServDealerIPFather father) {
        super(father);
    }

	public ReconciliationStepState getState() {
		return state;
	}

	public void setState(ReconciliationStepState state) {
		this.state = state;
	}

}
