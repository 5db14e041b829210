/*
 * Request that carries one BankOrder by reference in dealingBankOrder, null until the setter runs;
 * OP_EMBankServ8015 is constructed from this type.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.struct.BankOrder;

/**
 * create bank order.
 */

public class IP_EMBankServ8015 extends EMBankServIP {

    private static final long serialVersionUID = 4720906196678963236L;

    private BankOrder dealingBankOrder;


    public void setDealingBankOrder(BankOrder dealingBankOrder) {
        this.dealingBankOrder = dealingBankOrder;
    }


    public BankOrder getDealingBankOrder() {
        return dealingBankOrder;
    }
}
