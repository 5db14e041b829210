/*
 * Dealer output message built from its input, carrying sid and pin strings that stay null until
 * set and are stored and returned as given.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public class OP_DealerServ3401 extends OPFather4Dealer
{
	private static final long serialVersionUID = -2567603487075760905L;
	
	private String sid;
	private String pin;
	
	public OP_DealerServ3401(IPFather4Dealer ip)
	{
		super(ip);
	}
	public String getSid()
	{
		return sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}

	public String getPin()
	{
		return pin;
	}

	public void setPin(String pin)
	{
		this.pin = pin;
	}
	
}
