/*
 * Built around an IPFather4QT given to the OPFather4QT constructor, it carries one QT_SystemConfig
 * that is attached afterwards through setConfig.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1001 extends OPFather4QT
{
	private static final long serialVersionUID = -425285193453219429L;

	private QT_SystemConfig config;

	/**
	 * The ip argument goes straight to the superclass and config is left null, so callers must set
	 * it before readers call getConfig.
	 */
	public OP_QG1001(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_SystemConfig getConfig()
	{
		return config;
	}

	public void setConfig(QT_SystemConfig config)
	{
		this.config = config;
	}
}
