/*
 * Response that carries one raw map of extra information. The map passes in and out by reference,
 * so the setter's caller and every reader share one map.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4531 extends BankServDealerOPFather {


    private static final long serialVersionUID = 5179604521142023138L;
    
    private Map otherInfoMap;
    
    public OP_BankServ4531(BankServDealerIPFather father) {
        super(father);
    }

	public Map getOtherInfoMap() {
		return otherInfoMap;
	}

	public void setOtherInfoMap(Map otherInfoMap) {
		this.otherInfoMap = otherInfoMap;
	}

}
