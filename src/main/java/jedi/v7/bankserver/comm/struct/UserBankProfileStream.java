/*
 * Records one request on a bank profile as plain fields; no setter checks type or state, so a type
 * other than 1 or 2 is stored as given.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;
import java.util.Date;

/**
 * One sign-up or sign-off request of a user's bank profile: its type (1 sign-up, 2 sign-off),
 * state, time and the bank's message.
 */
public class UserBankProfileStream implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * 0 until setStreamID is called.
	 */
	private long streamID;
	private int type;
	private int state;
	/**
	 * Stored by reference, so a later change to the Date passed to setStreamTime changes this
	 * record's time.
	 */
	private Date streamTime;
	private String message;
	private String ipAddress;
	private String custSignInfo;

	public long getStreamID()
	{
		return streamID;
	}

	public void setStreamID(long streamID)
	{
		this.streamID = streamID;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public Date getStreamTime()
	{
		return streamTime;
	}

	public void setStreamTime(Date streamTime)
	{
		this.streamTime = streamTime;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getCustSignInfo()
	{
		return custSignInfo;
	}

	public void setCustSignInfo(String custSignInfo)
	{
		this.custSignInfo = custSignInfo;
	}
}
