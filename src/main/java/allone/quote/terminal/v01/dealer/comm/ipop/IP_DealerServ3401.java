/*
 * Extends IPFather4Dealer with a single QT_Dealer, which stays null until setDealer is called.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3401 extends IPFather4Dealer
{
	private static final long serialVersionUID = 2545915952634886938L;

	/**
	 * Held by reference, so edits to the caller's QT_Dealer after setDealer show here.
	 */
	private QT_Dealer dealer;

	public QT_Dealer getDealer()
	{
		return dealer;
	}

	public void setDealer(QT_Dealer dealer)
	{
		this.dealer = dealer;
	}
}
