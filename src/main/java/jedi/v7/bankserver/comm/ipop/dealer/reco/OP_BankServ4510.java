/*
 * Response that carries an array of MTPSAProfile objects. The setter stores the caller's array
 * reference as is, so later changes to that array show up here.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.MTPSAProfile;

public class OP_BankServ4510 extends BankServDealerOPFather {


    private static final long serialVersionUID = 3486924349922836231L;
    
    /**
     * Null until set. An empty array and an unset array are different cases for a reader.
     */
    private MTPSAProfile[] profiles;

    public OP_BankServ4510(BankServDealerIPFather father) {
        super(father);
    }

	public MTPSAProfile[] getProfiles() {
		return profiles;
	}

	public void setProfiles(MTPSAProfile[] profiles) {
		this.profiles = profiles;
	}

}
