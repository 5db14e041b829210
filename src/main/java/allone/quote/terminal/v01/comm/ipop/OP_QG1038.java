/*
 * Built from an IPFather4QT handed to OPFather4QT, it carries an array of QT_DealerOperateLog
 * entries that is attached after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1038 extends OPFather4QT
{
	private static final long serialVersionUID = -1563802693299139660L;

	/**
	 * The setter keeps the caller's array rather than a copy, and the field stays null until
	 * setDealerOperateLogs runs.
	 */
	private QT_DealerOperateLog[] dealerOperateLogs;

	public OP_QG1038(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_DealerOperateLog[] getDealerOperateLogs()
	{
		return dealerOperateLogs;
	}

	public void setDealerOperateLogs(QT_DealerOperateLog[] dealerOperateLogs)
	{
		this.dealerOperateLogs = dealerOperateLogs;
	}
}
