/*
 * Dealer output message built from its input, carrying a dealer record, an array of dealer role
 * records and an integer result, all plain fields with accessors.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public class OP_DealerServ5001 extends OPFather4Dealer
{
	private static final long serialVersionUID = -3249922853874847393L;
	
	private QT_DealerRole[] dealerRole;
	/**
	 * The result defaults to 0 until setResult is called; the role array and the dealer stay null
	 * until they are set.
	 */
	private int result;
	private QT_Dealer dealer;

	public OP_DealerServ5001(IPFather4Dealer ip)
	{
		super(ip);
	}

	public QT_DealerRole[] getDealerRole()
	{
		return dealerRole;
	}

	public void setDealerRole(QT_DealerRole[] dealerRole)
	{
		this.dealerRole = dealerRole;
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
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
