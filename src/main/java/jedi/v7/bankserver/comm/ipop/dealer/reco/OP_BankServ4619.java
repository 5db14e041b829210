/*
 * Response that carries one boolean answer. It stays false unless setExist(true) is called, so an
 * unset response reads as not existing.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4619 extends BankServDealerOPFather {


    private static final long serialVersionUID = -5335598824891606860L;
    
    private boolean exist;

    public OP_BankServ4619(BankServDealerIPFather father) {
        super(father);
    }

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

}
