/*
 * Request holding a single BankRequestOrder; the field starts null, so calling the getter before
 * setBankRequestOrder returns null. OP_EMBankServ8016 is constructed from this type.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.struct.BankRequestOrder;

/**
 * carries a bank request order
 */

public class IP_EMBankServ8016 extends EMBankServIP {

    private static final long serialVersionUID = -2675065986259898598L;

    private BankRequestOrder bankRequestOrder = null;

    public void setBankRequestOrder(BankRequestOrder bankRequestOrder) {
        this.bankRequestOrder = bankRequestOrder;
    }


    public BankRequestOrder getBankRequestOrder() {
        return bankRequestOrder;
    }
}
