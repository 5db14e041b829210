/*
 * Request carrier with two string fields, aeid and capitalPassword, set through plain setters; it
 * extends BankServDealerIPFather, the dealer request type that OP_BankServ4811's constructor
 * accepts.
 */
package ex02.mtp.bankserver.comm.ipop;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4811 extends BankServDealerIPFather {
    private static final long serialVersionUID = -7284749979589772774L;

    private String aeid;

    private String capitalPassword;

    public String getAeid() {
        return aeid;
    }

    public void setAeid(String aeid) {
        this.aeid = aeid;
    }

    public String getCapitalPassword() {
        return capitalPassword;
    }

    public void setCapitalPassword(String capitalPassword) {
        this.capitalPassword = capitalPassword;
    }


}
