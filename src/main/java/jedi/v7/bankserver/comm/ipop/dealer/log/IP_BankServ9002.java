package jedi.v7.bankserver.comm.ipop.dealer.log;

/**
 * Request for the bank log list answered by OP_BankServ9002.
 */
public class IP_BankServ9002 extends BankServerLogIPFather
{
	private static final long serialVersionUID = 1L;
}
