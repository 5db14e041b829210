package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.Map;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4121 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -5253861645757945175L;

	/**
	 * Defaults to 0 until setStreamID is called, so 0 cannot be told apart from unset.
	 */
	private long streamID;
	
	/**
	 * Raw Map kept by reference, and null until set.
	 */
	private Map bankInfo;
	
	/**
	 * 4121 OP 
	 * @param father
	 */
	public OP_BankServ4121(BankServIPFather father)
	{
		super(father);
	}

	/**
	 * 返回 streamID 值
	 * @return streamID 值 @see long 
	 */
	public long getStreamID()
	{
		return streamID;
	}

	/**
	 * 设置 streamID 值
	 * @param streamID streamID 值 @see long 
	 */
	public void setStreamID(long streamID)
	{
		this.streamID = streamID;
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
