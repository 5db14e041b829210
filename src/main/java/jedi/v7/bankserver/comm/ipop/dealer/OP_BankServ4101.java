/*
 * Reply for the 4101 dealer operation, built from its request and carrying an untyped order
 * payload plus a request order history record.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrderHis;

public class OP_BankServ4101 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -9102686267427630007L;
	
	/**
	 * Typed as Object, so readers must cast to whatever the sender stored; it stays null until
	 * setBankOrders runs.
	 */
	private Object bankOrders;
	private BankRequestOrderHis reqOrderHis;
	
	public OP_BankServ4101(BankServIPFather father)
	{
		super(father);
	}

	public void setBankOrders(Object bankOrders)
	{
		this.bankOrders = bankOrders;
	}

	public void setBankRequestOrderHis(BankRequestOrderHis reqOrderHis)
	{
		this.reqOrderHis = reqOrderHis;
	}

	public Object getBankOrders()
	{
		return bankOrders;
	}

	public BankRequestOrderHis getBankRequestOrderHis()
	{
		return reqOrderHis;
	}
}
