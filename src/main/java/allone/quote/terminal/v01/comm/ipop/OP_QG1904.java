/*
 * Built from an IPFather4QT, it carries an array of useable source names as strings.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1904 extends OPFather4QT
{
	private static final long serialVersionUID = -4129461143847035228L;

	/**
	 * Null until setUseableSources runs; the caller's array is stored directly rather than copied.
	 */
	private String[] useableSources;

	public OP_QG1904(IPFather4QT ip)
	{
		super(ip);
	}

	public String[] getUseableSources()
	{
		return useableSources;
	}

	public void setUseableSources(String[] useableSources)
	{
		this.useableSources = useableSources;
	}
}
