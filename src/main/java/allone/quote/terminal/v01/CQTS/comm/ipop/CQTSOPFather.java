package allone.quote.terminal.v01.CQTS.comm.ipop;

import java.io.Serializable;

/**
 * Base of the CQTS replies: takes the _ID and _HashID of its request and carries the outcome
 * (succeed, errCode, errMessage) and the time the trade took.
 */
public class CQTSOPFather implements Serializable
{
	private static final long serialVersionUID = -1406185213327784915L;

	private String _HashID;
	private String _ID;
	private boolean succeed;
	private String errCode;
	private String errMessage;
	private long _tradeUsedTime;

	public CQTSOPFather(CQTSIPFather ip)
	{
		_ID = ip.get_ID();
		_HashID = ip.get_HashID();
	}

	public String get_ID()
	{
		return _ID;
	}

	public String get_HashID()
	{
		return _HashID;
	}

	public boolean isSucceed()
	{
		return succeed;
	}

	public void setSucceed(boolean succeed)
	{
		this.succeed = succeed;
	}

	public String getErrCode()
	{
		return errCode;
	}

	public void setErrCode(String errCode)
	{
		this.errCode = errCode;
	}

	public String getErrMessage()
	{
		return errMessage;
	}

	public void setErrMessage(String errMessage)
	{
		this.errMessage = errMessage;
	}

	public long get_tradeUsedTime()
	{
		return _tradeUsedTime;
	}

	public void set_tradeUsedTime(long tradeUsedTime)
	{
		_tradeUsedTime = tradeUsedTime;
	}
}
