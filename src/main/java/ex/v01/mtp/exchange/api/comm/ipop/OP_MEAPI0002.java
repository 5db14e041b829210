/*
 * An OPFather4MEAPI output holding one EX_MTPMarketConfig in its config field. The constructor
 * only passes the input up to OPFather, and config is filled afterward through setConfig, staying
 * null before that.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPMarketConfig;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI0002 extends OPFather4MEAPI{
	private static final long serialVersionUID = -827767206076747237L;
private EX_MTPMarketConfig config;


public OP_MEAPI0002( IPFather4MEAPI meapi )
{
	super( meapi );
}

public EX_MTPMarketConfig getConfig() {
	return config;
}

public void setConfig(EX_MTPMarketConfig config) {
	this.config = config;
}
}
