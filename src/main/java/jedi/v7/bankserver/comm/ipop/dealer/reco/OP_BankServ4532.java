/*
 * Response that adds no data. Its constructor forwards the answered request to the parent.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4532 extends BankServDealerOPFather {


    private static final long serialVersionUID = 653931797391586972L;

    public OP_BankServ4532(BankServDealerIPFather father) {
        super(father);
    }
}
