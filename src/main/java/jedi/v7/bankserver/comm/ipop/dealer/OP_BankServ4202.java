/*
 * Reply for 4202 that adds no fields; its constructor takes a BankServDealerIPFather request and
 * forwards it upward.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4202 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 3287712941959174484L;
	
	public OP_BankServ4202(BankServDealerIPFather father)
	{
		super(father);
	}
}
