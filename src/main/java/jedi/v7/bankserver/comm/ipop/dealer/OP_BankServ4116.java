package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.Map;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4116 extends BankServDealerOPFather
{

	private static final long serialVersionUID = -4768834857194996038L;

	/**
	 * Null until setBankIDs is called. The array is kept and returned by reference, not copied.
	 */
	private String[] bankIDs;

	/**
	 * Raw Map, so key and value types are not checked here. It is null until set and shared with
	 * the caller.
	 */
	private Map bankInfo;

	/**
	 * 4116 OP 组装类
	 * @param father
	 */
	public OP_BankServ4116(BankServIPFather father)
	{
		super(father);
	}

	/**
	 * 返回 bankIDs 值
	 * @return bankIDs 值 @see String[] 
	 */
	public String[] getBankIDs()
	{
		return bankIDs;
	}

	/**
	 * 设置 bankIDs 值
	 * @param bankIDs bankIDs 值 @see String[] 
	 */
	public void setBankIDs(String[] bankIDs)
	{
		this.bankIDs = bankIDs;
	}

	/**
	 * 返回 bankInfo 值
	 * @return bankInfo 值 @see Map 
	 */
	public Map getBankInfo()
	{
		return bankInfo;
	}

	/**
	 * 设置 bankInfo 值
	 * @param bankInfo bankInfo 值 @see Map 
	 */
	public void setBankInfo(Map bankInfo)
	{
		this.bankInfo = bankInfo;
	}


	
}
