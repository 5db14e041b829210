/*
 * Pairs a dealerName with a loginpass string, kept apart from the QT_Dealer row; the value is
 * stored and returned exactly as given, with no transformation here.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_DealerPassword extends BasicDBData4QT
{
	private static final long serialVersionUID = 10504406500829799L;

	private String dealerName;
	private String loginpass;

	public String getDealerName()
	{
		return dealerName;
	}

	public void setDealerName(String dealerName)
	{
		this.dealerName = dealerName;
	}

	public String getLoginpass()
	{
		return loginpass;
	}

	public void setLoginpass(String loginpass)
	{
		this.loginpass = loginpass;
	}
}
