/*
 * Request carrying one whole QT_SystemConfig row by reference, not a copy; _ID becomes QG6901 from
 * the class name.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG6901 extends IPFather4QT
{
	private static final long serialVersionUID = 2452664251445994385L;

	private QT_SystemConfig systemConfig;

	public QT_SystemConfig getSystemConfig()
	{
		return systemConfig;
	}

	public void setSystemConfig(QT_SystemConfig systemConfig)
	{
		this.systemConfig = systemConfig;
	}
}
