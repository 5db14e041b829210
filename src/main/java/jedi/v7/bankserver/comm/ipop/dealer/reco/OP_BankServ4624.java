/*
 * Declares nothing beyond a constructor that forwards the dealer to BankServDealerOPFather, so
 * every behavior comes from that superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4624 extends BankServDealerOPFather {
    private static final long serialVersionUID = -7600211166348338878L;

    public OP_BankServ4624(BankServDealerIPFather dealer) {
        super(dealer);
    }
}
