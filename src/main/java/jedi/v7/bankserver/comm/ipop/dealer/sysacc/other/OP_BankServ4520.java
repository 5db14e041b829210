/*
 * Adds nothing to BankServDealerOPFather but a constructor that hands the given BankServIPFather
 * to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc.other;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4520 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 5215834204644858203L;

	public OP_BankServ4520(BankServIPFather father) {
		super(father);
		
	}
	
	
}
