/*
 * Request that carries only a bank ID, kept in its own private field. The overridden accessors
 * send calls made through the parent type to that field.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4704 extends BankServIPFather {
    
    private static final long serialVersionUID = -3501982731170719729L;
    
    private String bankID;

    @Override
    public String getBankID() {
        return bankID;
    }

    @Override
    public void setBankID(String bankID) {
        this.bankID = bankID;
    }
}
