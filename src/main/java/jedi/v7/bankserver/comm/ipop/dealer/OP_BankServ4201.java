/*
 * Reply for 4201 that adds no fields; its constructor takes a BankServDealerIPFather request and
 * forwards it upward.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4201 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 1438293100913619718L;
	
	public OP_BankServ4201(BankServDealerIPFather father)
	{
		super(father);
	}
}
