/*
 * Declares no data of its own. Only the class type sets it apart from its parent.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4710 extends BankServIPFather {

    private static final long serialVersionUID = 351806630395857831L;
}
