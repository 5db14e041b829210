/*
 * Built from an IPFather4QT, it carries an array of QT_ClosedDate records, set after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG7902 extends OPFather4QT
{
	private static final long serialVersionUID = -1414936918443712983L;

	/**
	 * Null until setClosedDates runs; the setter keeps the caller's array instead of a copy.
	 */
	private QT_ClosedDate[] closedDates;

	public OP_QG7902(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_ClosedDate[] getClosedDates()
	{
		return closedDates;
	}

	public void setClosedDates(QT_ClosedDate[] closedDates)
	{
		this.closedDates = closedDates;
	}
}
