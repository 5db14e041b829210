package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Request for the accounts' deposit/withdraw information answered by OP_BankServ4708.
 */
public class IP_BankServ4708 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;
}
