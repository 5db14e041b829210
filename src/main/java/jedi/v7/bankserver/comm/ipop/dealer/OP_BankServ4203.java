/*
 * Reply for 4203 that adds no fields; its constructor takes a BankServDealerIPFather request and
 * forwards it upward.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4203 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 9184754545404393233L;
	
	public OP_BankServ4203(BankServDealerIPFather father)
	{
		super(father);
	}
}
