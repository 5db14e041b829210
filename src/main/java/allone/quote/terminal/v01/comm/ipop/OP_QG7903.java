/*
 * Built from an IPFather4QT handed to OPFather4QT, it carries an array of QT_MarketOpenTime
 * records, attached after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG7903 extends OPFather4QT
{
	private static final long serialVersionUID = 4312244635878054920L;

	/**
	 * The caller's array is stored directly, so later changes to it show through
	 * getMarketOpenTimes; it is null until set.
	 */
	private QT_MarketOpenTime[] marketOpenTimes;

	public OP_QG7903(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_MarketOpenTime[] getMarketOpenTimes()
	{
		return marketOpenTimes;
	}

	public void setMarketOpenTimes(QT_MarketOpenTime[] marketOpenTimes)
	{
		this.marketOpenTimes = marketOpenTimes;
	}
}
