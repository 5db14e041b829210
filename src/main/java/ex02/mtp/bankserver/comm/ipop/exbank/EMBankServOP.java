/*
 * Exbank response base; its constructor accepts only an EMBankServIP request and passes it upward.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.BankServOPFather;

public class EMBankServOP extends BankServOPFather {
    private static final long serialVersionUID = -729589600904078798L;

    public EMBankServOP(EMBankServIP ip) {
        super(ip);
    }

}
