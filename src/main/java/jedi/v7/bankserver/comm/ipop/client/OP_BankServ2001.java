package jedi.v7.bankserver.comm.ipop.client;

import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * A new order stream ID and the banks that take the order: bank ID to its metadata text.
 */
public class OP_BankServ2001 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private long streamID;
	private Map bankInfo;

	public OP_BankServ2001(BankServIPFather father)
	{
		super(father);
	}

	public long getStreamID()
	{
		return streamID;
	}

	public void setStreamID(long streamID)
	{
		this.streamID = streamID;
	}

	public Map getBankInfo()
	{
		return bankInfo;
	}

	public void setBankInfo(Map bankInfo)
	{
		this.bankInfo = bankInfo;
	}
}
