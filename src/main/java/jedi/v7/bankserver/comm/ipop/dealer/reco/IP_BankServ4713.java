/*
 * Adds no fields to the dealer request parent. The class type is its only distinguishing feature.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4713 extends BankServDealerIPFather {

    private static final long serialVersionUID = 7645232769474376979L;
}
