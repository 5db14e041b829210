/*
 * Empty request base that the exbank IP_EMBankServ classes extend.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

import jedi.v7.bankserver.comm.BankServIPFather;

public class EMBankServIP extends BankServIPFather {
    private static final long serialVersionUID = 4267179178170399752L;
}
