/*
 * Adds no fields of its own to BankServDealerOPFather; the constructor just passes the given
 * BankServIPFather to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc.other;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4517 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -4059548231858188236L;

	public OP_BankServ4517(BankServIPFather father) {
		super(father);
		
	}
	
	
}
