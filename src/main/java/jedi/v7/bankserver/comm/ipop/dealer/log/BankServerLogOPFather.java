/*
 * Common base for the log operation replies; it adds no state and forwards the request given to
 * its constructor to BankServDealerOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.log;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class BankServerLogOPFather extends BankServDealerOPFather
{
	private static final long serialVersionUID = 726589312772185150L;

	
	
	public BankServerLogOPFather(BankServIPFather father)
	{
		super(father);
	}
}
