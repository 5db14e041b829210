/*
 * Request that carries a reconciliation day and a bank ID, both plain strings that stay null until
 * set.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4703 extends BankServDealerIPFather {

    private static final long serialVersionUID = -3202952898584937605L;
    
    private String            recoDay;
    
    private String            bankID;

    public String getRecoDay() {
        return recoDay;
    }

    public void setRecoDay(String recoDay) {
        this.recoDay = recoDay;
    }

    /**
     * Because this overrides the parent getter and setter, every bank ID read or write on this
     * type, even through a parent reference, uses the private field below.
     */
    @Override
    public String getBankID() {
        return bankID;
    }

    @Override
    public void setBankID(String bankID) {
        this.bankID = bankID;
    }
}
