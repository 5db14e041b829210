/*
 * Request carrier holding an aeid plus an old and a new capital password as strings; it extends
 * BankServIPFather, the type OP_BankServ4812's constructor accepts, and all fields start null.
 */
package ex02.mtp.bankserver.comm.ipop;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4812 extends BankServIPFather {
    private static final long serialVersionUID = -1561513801638581231L;

    private String aeid;

    private String oldCapitalPassword;

    /**
     * Kept apart from oldCapitalPassword; nothing here compares the two or checks either one.
     */
    private String newCapitalPassword;

    public String getAeid() {
        return aeid;
    }

    public void setAeid(String aeid) {
        this.aeid = aeid;
    }

    public String getOldCapitalPassword() {
        return oldCapitalPassword;
    }

    public void setOldCapitalPassword(String oldCapitalPassword) {
        this.oldCapitalPassword = oldCapitalPassword;
    }

    public String getNewCapitalPassword() {
        return newCapitalPassword;
    }

    public void setNewCapitalPassword(String newCapitalPassword) {
        this.newCapitalPassword = newCapitalPassword;
    }

}
