/*
 * Subclass of OPFather4QT that is built from an IPFather4QT and holds an array of
 * QT_MarketOpenTime. The array is null until setMarketOpenTimes is called, and the getter returns
 * the same reference it was given.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG8003 extends OPFather4QT {

	private static final long	serialVersionUID	= 8078089702964197960L;

	private QT_MarketOpenTime[]	marketOpenTimes;

	public OP_QG8003(IPFather4QT _ip) {
		super(_ip);
	}

	public QT_MarketOpenTime[] getMarketOpenTimes() {
		return marketOpenTimes;
	}

	public void setMarketOpenTimes(QT_MarketOpenTime[] marketOpenTimes) {
		this.marketOpenTimes = marketOpenTimes;
	}

}
