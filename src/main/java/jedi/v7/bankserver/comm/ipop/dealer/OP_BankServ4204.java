/*
 * Reply for 4204 that adds no fields; its constructor takes a BankServDealerIPFather request and
 * forwards it upward.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4204 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 4120247806935060414L;
	
	public OP_BankServ4204(BankServDealerIPFather father)
	{
		super(father);
	}
}
