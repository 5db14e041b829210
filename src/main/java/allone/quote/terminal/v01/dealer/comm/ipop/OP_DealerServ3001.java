/*
 * Dealer output message built from its input; it wraps a terminal OP_QG3001 result that stays null
 * until setOp is called, and getOp returns it as stored.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.OP_QG3001;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public class OP_DealerServ3001 extends OPFather4Dealer
{
	
	private static final long serialVersionUID = 8699306976707916529L;
	
	private OP_QG3001 op;
	
	public OP_DealerServ3001(IPFather4Dealer ip)
	{
		super(ip);
	}
	public OP_QG3001 getOp()
	{
		return op;
	}
	public void setOp(OP_QG3001 op)
	{
		this.op = op;
	}
	
}
