/*
 * Wraps a raw List in an object built from a BankServDealerIPFather; the list is stored and
 * returned as given and is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

import java.util.List;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4513 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -7527299798262050342L;
	
	/**
	 * Raw type, so element types are not checked at compile time.
	 */
	private List suitList;
	
	public OP_BankServ4513(BankServDealerIPFather father)
	{
		super(father);
		
	}
	public List getSuitList() {
		return suitList;
	}
	public void setSuitList(List suitList) {
		this.suitList = suitList;
	}
	
}
