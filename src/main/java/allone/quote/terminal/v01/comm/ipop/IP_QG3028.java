/*
 * Request with one int, needToChange, which goes out as 0 if left unset; no other values are
 * defined here.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3028 extends IPFather4QT
{
	private static final long serialVersionUID = -3605130773241963575L;

	private int needToChange;

	public int getNeedToChange()
	{
		return needToChange;
	}

	public void setNeedToChange(int needToChange)
	{
		this.needToChange = needToChange;
	}
}
