/*
 * Has no state of its own beyond BankServDealerOPFather; the constructor only forwards the given
 * BankServIPFather to the superclass.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc.other;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4519 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -4252917198426192811L;

	public OP_BankServ4519(BankServIPFather father) {
		super(father);
		
	}
	
	
}
