/*
 * Reply to a request passed to the parent constructor, returning historical bank request order
 * records as an array. The array is stored and returned as given, without copying, and is null
 * until the setter runs.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrderHis;

/**
 * 获取历史的出入金订单记录
 * 
 */
public class OP_BankServ4534 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 1850917020869330838L;

	private BankRequestOrderHis[] requestOrderHisVec;
	
	public OP_BankServ4534(BankServIPFather father)
	{
		super(father);
	}

	public BankRequestOrderHis[] getRequestOrderHisVec()
	{
		return requestOrderHisVec;
	}

	public void setRequestOrderHisVec(BankRequestOrderHis[] requestOrderHisVec)
	{
		this.requestOrderHisVec = requestOrderHisVec;
	}

}
