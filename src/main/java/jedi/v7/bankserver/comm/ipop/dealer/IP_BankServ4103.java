package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * Dealer request answered by OP_BankServ4103.
 */
public class IP_BankServ4103 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 1L;
}
