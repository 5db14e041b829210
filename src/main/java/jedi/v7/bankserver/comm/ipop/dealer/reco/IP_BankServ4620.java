/*
 * Request for 4620 with no fields; its no-argument constructor only calls the superclass
 * constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4620 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 7890148640904063238L;

	public IP_BankServ4620()
	{
		super();
	}
}
