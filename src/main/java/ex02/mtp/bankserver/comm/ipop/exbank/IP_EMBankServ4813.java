/*
 * Carries an aeid and a capital password string, both null until set; the matching response
 * OP_EMBankServ4813 is built from an EMBankServIP and holds a boolean result.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

/**
 * request dealer capital password - if capital password exist
 */
public class IP_EMBankServ4813 extends EMBankServIP {
    private static final long serialVersionUID = -6274456193129480665L;

    private String aeid;

    private String capitalPasswordString;

    public String getAeid() {
        return aeid;
    }

    public void setAeid(String aeid) {
        this.aeid = aeid;
    }

    public String getCapitalPasswordString() {
        return capitalPasswordString;
    }

    public void setCapitalPasswordString(String capitalPasswordString) {
        this.capitalPasswordString = capitalPasswordString;
    }


}
