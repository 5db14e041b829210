/*
 * Base for info messages headed to the dealer; the protected constructor runs the parent setup,
 * then marks each new instance for the dealer.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.BankServInforFather;

public class BankServDealerInforFather extends BankServInforFather
{

	private static final long serialVersionUID = 3286370042080279656L;
	protected BankServDealerInforFather()
	{
		super();
		this.setToDealer();
	}

}
