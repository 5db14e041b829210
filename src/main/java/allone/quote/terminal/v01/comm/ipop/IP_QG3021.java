/*
 * Request carrying one whole QT_DealerRole row by reference; IP_QG3022 has the same shape and
 * differs only in its _ID, QG3021.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3021 extends IPFather4QT
{
	private static final long serialVersionUID = 949314808785488844L;

	private QT_DealerRole dealerRole;

	public QT_DealerRole getDealerRole()
	{
		return dealerRole;
	}

	public void setDealerRole(QT_DealerRole dealerRole)
	{
		this.dealerRole = dealerRole;
	}
}
