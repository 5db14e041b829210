/*
 * Extends IPFather4Dealer with a code string and a QT_Dealer, both set independently through plain
 * accessors.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3403 extends IPFather4Dealer
{
	private static final long serialVersionUID = -6275397879225273632L;

	/**
	 * Null until setCode runs, and nothing ties its value to the dealer field.
	 */
	private String code;
	private QT_Dealer dealer;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public QT_Dealer getDealer()
	{
		return dealer;
	}

	public void setDealer(QT_Dealer dealer)
	{
		this.dealer = dealer;
	}
}
