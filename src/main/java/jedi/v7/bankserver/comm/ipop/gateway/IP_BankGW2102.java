/*
 * Carries a single bank order reference on top of the BankGWIPFather fields; it is null until
 * setOrder is called.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;

public class IP_BankGW2102 extends BankGWIPFather
{
	private static final long serialVersionUID = 5250693790763108027L;
	private BankOrder order;

	public BankOrder getOrder() {
		return order;
	}

	public void setOrder(BankOrder order) {
		this.order = order;
	}
	
}
