/*
 * Request for 4610 with no fields; its no-argument constructor only calls the superclass
 * constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4610 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -7410457624638762922L;

	public IP_BankServ4610()
	{
		super();
	}
}
