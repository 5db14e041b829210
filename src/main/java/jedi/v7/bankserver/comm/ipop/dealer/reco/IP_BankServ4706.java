/*
 * Request that carries a bank ID and a reconciliation ID. Both are null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4706 extends BankServIPFather {
    
    private static final long serialVersionUID = 2632854440450350464L;
    
    private String bankID;                //银行ID
    
    private String recoID;                //对账ID

    /**
     * Overriding the parent accessor means a reader holding the parent type still gets this
     * class's private bank ID.
     */
    @Override
    public String getBankID() {
        return bankID;
    }

    @Override
    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getRecoID() {
        return recoID;
    }

    public void setRecoID(String recoID) {
        this.recoID = recoID;
    }
}
