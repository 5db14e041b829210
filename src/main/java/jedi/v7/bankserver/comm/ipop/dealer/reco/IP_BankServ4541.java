package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4541 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 5672503558369579699L;
	//需要查询的自动对账流水号
	private String requestOrderID;

	/**
	 * 返回 requestOrderID 值
	 * @return requestOrderID 值 @see String 
	 */
	public String getRequestOrderID()
	{
		return requestOrderID;
	}

	/**
	 * 设置 requestOrderID 值
	 * @param requestOrderID requestOrderID 值 @see String 
	 */
	public void setRequestOrderID(String requestOrderID)
	{
		this.requestOrderID = requestOrderID;
	}
	
	

}
