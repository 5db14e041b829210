/*
 * Adds no fields or methods; it only passes the dealer object to the BankServDealerOPFather
 * constructor, so all behavior is inherited.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4623 extends BankServDealerOPFather {
    private static final long serialVersionUID = -904506702069960019L;

    public OP_BankServ4623(BankServDealerIPFather dealer) {
        super(dealer);
    }
}
