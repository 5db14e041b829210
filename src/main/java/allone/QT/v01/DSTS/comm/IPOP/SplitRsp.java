/*
 * Answers one SplitReq. The constructor copies the request's guid and index so the reply names the
 * part it carries. Buffer and succeed are set afterwards, and succeed stays false unless it is
 * set.
 */
package allone.QT.v01.DSTS.comm.IPOP;

import java.io.Serializable;

/**
 * Reply to SplitReq with the requested part, or succeed false when it is gone.
 */
public class SplitRsp implements Serializable
{
	private static final long serialVersionUID = 5242894264819015623L;

	private String guid;
	private int index;
	private byte[] buffer;
	private boolean succeed;

	public SplitRsp(SplitReq req)
	{
		guid = req.getGuid();
		index = req.getIndex();
	}

	public String getGuid()
	{
		return guid;
	}

	public int getIndex()
	{
		return index;
	}

	public byte[] getBuffer()
	{
		return buffer;
	}

	public void setBuffer(byte[] buffer)
	{
		this.buffer = buffer;
	}

	public boolean isSucceed()
	{
		return succeed;
	}

	public void setSucceed(boolean succeed)
	{
		this.succeed = succeed;
	}
}
