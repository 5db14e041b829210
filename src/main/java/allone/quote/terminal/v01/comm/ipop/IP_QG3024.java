/*
 * Request carrying one whole QT_Dealer row by reference; IP_QG3025 has the same shape and differs
 * only by _ID.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3024 extends IPFather4QT
{
	private static final long serialVersionUID = 8516255186746677355L;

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
