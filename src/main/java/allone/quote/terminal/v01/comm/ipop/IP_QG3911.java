/*
 * Request naming one sourceName with an active flag; the flag is false unless setActive(true) is
 * called, so an unset request sends false.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3911 extends IPFather4QT
{
	private static final long serialVersionUID = 5839561736699787926L;

	private String sourceName;
	private boolean active;

	public String getSourceName()
	{
		return sourceName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}
}
