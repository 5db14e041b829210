package jedi.v7.bankserver.comm.ipop.client;

import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * The bank list: bank ID to its metadata text (read by BankMetadataParser), and a new stream ID.
 */
public class OP_BankServ1002 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private long streamID;
	private Map bankInfo;

	public OP_BankServ1002(BankServIPFather father)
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
