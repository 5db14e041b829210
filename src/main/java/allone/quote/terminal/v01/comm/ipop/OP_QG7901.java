/*
 * Built from an IPFather4QT, it carries one QT_SystemConfig that is attached after construction
 * through setSystemConfig.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG7901 extends OPFather4QT
{
	private static final long serialVersionUID = 1182586171082609200L;

	/**
	 * Stays null until set, and the object is held by reference, so changes made through the
	 * caller's instance show here.
	 */
	private QT_SystemConfig systemConfig;

	public OP_QG7901(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_SystemConfig getSystemConfig()
	{
		return systemConfig;
	}

	public void setSystemConfig(QT_SystemConfig systemConfig)
	{
		this.systemConfig = systemConfig;
	}
}
