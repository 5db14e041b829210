package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Request for the sign-off state answered by OP_BankServ4711.
 */
public class IP_BankServ4711 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;
}
