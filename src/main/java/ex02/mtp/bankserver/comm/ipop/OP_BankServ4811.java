/*
 * Response type with no fields of its own; its constructor only hands the dealer request it
 * answers up to BankServDealerOPFather.
 */
package ex02.mtp.bankserver.comm.ipop;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4811 extends BankServDealerOPFather {
    private static final long serialVersionUID = 9001059858189905144L;

    public OP_BankServ4811(BankServDealerIPFather father) {
        super(father);
    }
}
