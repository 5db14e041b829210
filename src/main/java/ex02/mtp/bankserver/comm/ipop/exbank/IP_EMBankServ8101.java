/*
 * Request carrying an array of BankMoneyAccount; the setter stores the array reference as given,
 * so later changes to the caller's array show through getBankMoneyAccountArray.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.struct.BankMoneyAccount;

/*
 * get bankMoneyAccount using
 */

public class IP_EMBankServ8101 extends EMBankServIP {

    private static final long serialVersionUID = -6206805749064198219L;

    private BankMoneyAccount[] bankMoneyAccountArray;

    public void setBankMoneyAccountArray(BankMoneyAccount[] bankMoneyAccountArray) {
        this.bankMoneyAccountArray = bankMoneyAccountArray;
    }


    public BankMoneyAccount[] getBankMoneyAccountArray() {
        return bankMoneyAccountArray;
    }
}
