package allone.quote.terminal.v01.comm.info;

import allone.quote.terminal.v01.comm.InforFather4QT;

/**
 * Base of the notices the quote gateway pushes (QGINFO*); the ID is taken from the class name.
 */
public class QuoteGateWayInforFather extends InforFather4QT
{
	private static final long serialVersionUID = 2946019213873465130L;

	private long createTime;

	public long getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(long createTime)
	{
		this.createTime = createTime;
	}
}
