/*
 * Reply for 4205 that adds no fields; its constructor takes a BankServDealerIPFather request and
 * forwards it upward.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4205 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -6545095930940548136L;
	
	public OP_BankServ4205(BankServDealerIPFather father)
	{
		super(father);
	}
}
