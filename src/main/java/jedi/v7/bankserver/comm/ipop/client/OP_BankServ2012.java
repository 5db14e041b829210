/*
 * Reply tied to its originating request, holding bank orders as an untyped Object that is null
 * until set; callers must cast it to whatever type the producer stored.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * BankServ client 端在接受 委托查询流水日志 接口响应之后 返回给 构建者 的数据结构
 * 
 */
public class OP_BankServ2012 extends BankServClientOPFather
{
	private static final long serialVersionUID = -4587265229724276921L;

	private Object bankOrders = null;
	
	public OP_BankServ2012(BankServIPFather father)
	{
		super(father);
	}

	public Object getBankOrders()
	{
		return bankOrders;
	}

	public void setBankOrders(Object bankOrders)
	{
		this.bankOrders = bankOrders;
	}

}
