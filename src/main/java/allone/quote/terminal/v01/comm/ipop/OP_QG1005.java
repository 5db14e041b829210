/*
 * Built from an IPFather4QT, it carries an array of QT_Dealer records that is set after
 * construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1005 extends OPFather4QT
{
	private static final long serialVersionUID = -2213805072713292124L;

	/**
	 * The field and its accessors are spelled daelers, so callers must use getDaelers and
	 * setDaelers; the field is null until set.
	 */
	private QT_Dealer[] daelers;

	public OP_QG1005(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_Dealer[] getDaelers()
	{
		return daelers;
	}

	public void setDaelers(QT_Dealer[] daelers)
	{
		this.daelers = daelers;
	}
}
