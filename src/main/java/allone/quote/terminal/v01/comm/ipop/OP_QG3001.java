/*
 * Built from an IPFather4QT, it carries a single int type value.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3001 extends OPFather4QT
{
	private static final long serialVersionUID = 7401098679398907163L;

	/**
	 * Defaults to 0 when never set, which reads the same as an explicit 0.
	 */
	private int type;

	public OP_QG3001(IPFather4QT ip)
	{
		super(ip);
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
