/*
 * Adds no fields. An instance differs from its parent only by its type.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

public class IP_BankServ4709 extends BankServIPFather {

    private static final long serialVersionUID = -5982848738495404980L;
}
