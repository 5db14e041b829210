/*
 * Response with no data of its own. The constructor hands the request it answers to the parent
 * constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4502 extends BankServDealerOPFather {


    private static final long serialVersionUID = -5399171813549399099L;

    public OP_BankServ4502(BankServDealerIPFather father) {
        super(father);
    }

}
