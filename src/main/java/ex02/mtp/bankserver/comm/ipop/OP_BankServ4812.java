/*
 * Response built from a BankServIPFather request, adding one int result field.
 */
package ex02.mtp.bankserver.comm.ipop;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;

public class OP_BankServ4812 extends BankServOPFather {
    private static final long serialVersionUID = -7583006538322678341L;

    /**
     * Defaults to 0 until setResult is called, so an unset result reads as 0.
     */
    private int result;

    public OP_BankServ4812(BankServIPFather father) {
        super(father);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
