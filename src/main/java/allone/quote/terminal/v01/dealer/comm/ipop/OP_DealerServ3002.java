/*
 * Dealer output message adding no fields; the constructor only passes the input message to the
 * base class.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public class OP_DealerServ3002 extends OPFather4Dealer
{
	
	private static final long serialVersionUID = 6488106880233587693L;
	public OP_DealerServ3002(IPFather4Dealer ip)
	{
		super(ip);
	}
}
