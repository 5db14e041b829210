/*
 * Wraps a raw stream List in an object built from a BankServDealerIPFather; the list is kept and
 * returned as given and is null until setStreamList runs.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

import java.util.List;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

public class OP_BankServ4514 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 7426733176975719811L;

	private List streamList;
	

	public OP_BankServ4514(BankServDealerIPFather father)
	{
		super(father);
		
	}
	public List getStreamList() {
		return streamList;
	}
	public void setStreamList(List streamList) {
		this.streamList = streamList;
	}
	
}
