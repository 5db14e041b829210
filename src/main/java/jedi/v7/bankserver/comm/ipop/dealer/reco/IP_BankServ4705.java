/*
 * Request that carries a bank ID, a reconciliation day and a flag saying whether the detail
 * records include the reconciliation instruction. The bank ID accessors override the parent's, so
 * they use this class's own field.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4705 extends BankServIPFather {
    private static final long serialVersionUID = -2595852400591527895L;

    private String bankID;

    private String recoDay;

    /**
     * Starts as false, so a request built without calling setContainsRecoDay reports that the
     * records lack the instruction.
     */
    private boolean containsRecoDay = false;

    /**
     * 查询明细记录中是否包含对账指令
     */
    public boolean isContainsRecoDay() {
        return containsRecoDay;
    }

    /**
     * 设置明细记录中是否包含对账指令
     */
    public void setContainsRecoDay(boolean containsRecoDay) {
        this.containsRecoDay = containsRecoDay;
    }

    @Override
    public String getBankID() {
        return bankID;
    }

    @Override
    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getRecoDay() {
        return recoDay;
    }

    public void setRecoDay(String recoDay) {
        this.recoDay = recoDay;
    }
}
