/*
 * Response that carries an array of reconciliation configs. The array reference is stored and
 * returned as given, so the setter's caller and readers share it.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.MTPReconciliationConfig;

public class OP_BankServ4602 extends BankServDealerOPFather {


    private static final long serialVersionUID = 3214282800003314065L;
    
    /**
     * Null until set. Readers must handle both a null and an empty array.
     */
    private MTPReconciliationConfig[] configs;

    public OP_BankServ4602(BankServDealerIPFather father) {
        super(father);
    }

	public MTPReconciliationConfig[] getConfigs() {
		return configs;
	}

	public void setConfigs(MTPReconciliationConfig[] configs) {
		this.configs = configs;
	}

}
