/*
 * An IPFather4MEAPI input holding two int ids, MarketId and MarketSysId, and one
 * EX_MTPSysInformationConfirm user object, each set through its own setter.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPSysInformationConfirm;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;

public class IP_MEAPI3011 extends IPFather4MEAPI{
	private static final long serialVersionUID = -7141947985223817584L;
	/**
	 * These ints default to 0, so an unset MarketId or MarketSysId cannot be told apart from one
	 * explicitly set to 0.
	 */
	private int MarketId;
	private int MarketSysId;
	
	public int getMarketId() {
		return MarketId;
	}
	public void setMarketId(int marketId) {
		MarketId = marketId;
	}
	public int getMarketSysId() {
		return MarketSysId;
	}
	public void setMarketSysId(int marketSysId) {
		MarketSysId = marketSysId;
	}
	private EX_MTPSysInformationConfirm user;
	
	public EX_MTPSysInformationConfirm getUser(){ return user;}
	
	public void setUser( EX_MTPSysInformationConfirm user )
	{
		this.user = user;
	}
}
