/*
 * Has no fields beyond the parent's. Its type alone distinguishes it.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4712 extends BankServIPFather {

    private static final long serialVersionUID = -7616634119071689273L;
}
