/*
 * Extends InforFather4QT with a single boolean reload, set through plain accessors.
 */
package allone.quote.terminal.v01.dealer.dcode.infor;

import allone.quote.terminal.v01.comm.InforFather4QT;

public class Infor_QT1003 extends InforFather4QT
{
	private static final long serialVersionUID = -5534873049115025911L;

	/**
	 * Defaults to false, so leaving it unset reads the same as an explicit false.
	 */
	private boolean reload;

	public boolean isReload()
	{
		return reload;
	}

	public void setReload(boolean reload)
	{
		this.reload = reload;
	}
}
