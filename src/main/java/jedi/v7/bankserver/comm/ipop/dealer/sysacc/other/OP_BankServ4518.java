/*
 * Declares no fields beyond BankServDealerOPFather; its only constructor forwards the given
 * BankServIPFather to the superclass constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc.other;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4518 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -7576571558676451349L;

	public OP_BankServ4518(BankServIPFather father) {
		super(father);
		
	}
	
	
}
