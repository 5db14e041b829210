/*
 * Response that carries one integer state, 0 until setState is called, on top of the parent built
 * from the request it answers.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4506 extends BankServDealerOPFather {


    private static final long serialVersionUID = -6321880354365898461L;
    
    private int state;

    public OP_BankServ4506(BankServDealerIPFather father) {
        super(father);
    }

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
