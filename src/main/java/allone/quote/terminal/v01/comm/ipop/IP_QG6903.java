/*
 * Carries an array of QT_MarketOpenTime records inside an IPFather4QT message, written and read
 * through one plain getter and setter pair.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG6903 extends IPFather4QT
{
	private static final long serialVersionUID = -6305593062391891235L;

	/**
	 * The setter stores the caller's array itself rather than a copy, and the field stays null
	 * until setMarketOpenTimes runs.
	 */
	private QT_MarketOpenTime[] marketOpenTimes;

	public QT_MarketOpenTime[] getMarketOpenTimes()
	{
		return marketOpenTimes;
	}

	public void setMarketOpenTimes(QT_MarketOpenTime[] marketOpenTimes)
	{
		this.marketOpenTimes = marketOpenTimes;
	}
}
