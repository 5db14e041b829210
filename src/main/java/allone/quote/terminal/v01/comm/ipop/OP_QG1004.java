/*
 * Built from an IPFather4QT passed to its superclass, it carries an array of QT_DealerRole records
 * that is filled in after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1004 extends OPFather4QT
{
	private static final long serialVersionUID = 3904628931427433491L;

	/**
	 * Null until setDealerRoles runs, and the caller's array is stored by reference with no copy.
	 */
	private QT_DealerRole[] dealerRoles;

	public OP_QG1004(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_DealerRole[] getDealerRoles()
	{
		return dealerRoles;
	}

	public void setDealerRoles(QT_DealerRole[] dealerRoles)
	{
		this.dealerRoles = dealerRoles;
	}
}
