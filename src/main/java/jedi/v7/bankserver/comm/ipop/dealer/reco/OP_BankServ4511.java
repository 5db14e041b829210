/*
 * Response that carries a raw map of bank information. The setter and getter pass the same map
 * reference through, so changes made by the caller or reader show up in this response.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4511 extends BankServDealerOPFather {


    private static final long serialVersionUID = 4122491115526534799L;
    
    private Map bankInfo;

    public OP_BankServ4511(BankServDealerIPFather father) {
        super(father);
    }

	public Map getBankInfo() {
		return bankInfo;
	}

	public void setBankInfo(Map bankInfo) {
		this.bankInfo = bankInfo;
	}

}
