/*
 * Reply linked to its request through the parent, carrying the matching bank orders as an array.
 * The array is kept and handed back as given and is null until set.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;

/**
 * 获取处理中的订单信息
 * 
 */
public class OP_BankServ4535 extends BankServDealerOPFather
{

	private static final long serialVersionUID = 8702278426892514558L;

	private BankOrder[] orderVec;

	public OP_BankServ4535(BankServIPFather father)
	{
		super(father);
	}

	public BankOrder[] getOrderVec()
	{
		return orderVec;
	}

	public void setOrderVec(BankOrder[] orderVec)
	{
		this.orderVec = orderVec;
	}

}
