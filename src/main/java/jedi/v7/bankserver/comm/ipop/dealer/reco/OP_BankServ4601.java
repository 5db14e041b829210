/*
 * Response that carries one bank sign-in/out stream object, null until set. The constructor
 * forwards the answered request to the parent.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.BankSignInOutStream;

public class OP_BankServ4601 extends BankServDealerOPFather {


    private static final long serialVersionUID = 9167639253679446579L;
    
    private BankSignInOutStream stream;

    public OP_BankServ4601(BankServDealerIPFather father) {
        super(father);
    }

    /**
     * Returns the same object given to setStream, not a copy.
     */
    public BankSignInOutStream getStream() {
        return stream;
    }

    public void setStream(BankSignInOutStream stream) {
        this.stream = stream;
    }
}
