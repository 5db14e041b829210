/*
 * Adds nothing beyond a constructor that passes a BankServIPFather to BankServDealerOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4713 extends BankServDealerOPFather {

	private static final long serialVersionUID = 3976872767414800135L;

	public OP_BankServ4713(BankServIPFather serv) {
		super(serv);
	}
}
