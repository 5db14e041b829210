/*
 * Request for 4602 that carries no fields beyond its dealer base class.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4602 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 4527239309117250772L;

	
}
