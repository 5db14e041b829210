/*
 * Subclass of OPFather4QT that is built from an IPFather4QT, which goes straight to the parent
 * constructor. It holds one QT_SystemConfig, attached afterwards through setSystemConfig and null
 * until then.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG8001 extends OPFather4QT {

	private static final long	serialVersionUID	= 8433591744569038540L;

	private QT_SystemConfig		systemConfig;

	public OP_QG8001(IPFather4QT _ip) {
		super(_ip);
	}

	public QT_SystemConfig getSystemConfig() {
		return systemConfig;
	}

	public void setSystemConfig(QT_SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}

}
