/*
 * Reply to a request passed to the parent constructor, returning matching bank request orders as
 * an array. The array is stored and returned as given, without copying, and stays null until set.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrder;

/**
 * 获取出入金订单记录
 * 
 */
public class OP_BankServ4533 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 5509223689835225407L;

	private BankRequestOrder[] requestOrderVec;
	
	public OP_BankServ4533(BankServIPFather father)
	{
		super(father);
	}

	public BankRequestOrder[] getRequestOrderVec()
	{
		return requestOrderVec;
	}

	public void setRequestOrderVec(BankRequestOrder[] requestOrderVec)
	{
		this.requestOrderVec = requestOrderVec;
	}

}
