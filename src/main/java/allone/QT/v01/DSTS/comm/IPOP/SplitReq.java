package allone.QT.v01.DSTS.comm.IPOP;

import java.io.Serializable;

/**
 * Asks again for one part of a split reply.
 */
public class SplitReq implements Serializable
{
	private static final long serialVersionUID = 8190956801318869211L;

	private String guid;
	private int index;

	public String getGuid()
	{
		return guid;
	}

	public void setGuid(String guid)
	{
		this.guid = guid;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}
