/*
 * Request for 4502 carrying a system account record plus a string key-value map of extra details
 * that is created on first write.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.reconciliation.MTPSystemAccount;

public class IP_BankServ4502 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 7746030062949822770L;

	private MTPSystemAccount sysAccount;
	/**
	 * Stays null until setOtherInfo is first called; until then getOtherInfo returns null for any
	 * key and getOtherInfoMap returns null.
	 */
	private Map otherInfo;
	
	/**
	 * @return sysAccount 
	 * @see MTPSystemAccount 
	 */
	public MTPSystemAccount getSysAccount()
	{
		return sysAccount;
	}
	
	/** 
	 * @param sysAccount sysAccount 
     * @see MTPSystemAccount 
     */
	public void setSysAccount(MTPSystemAccount sysAccount)
	{
		this.sysAccount = sysAccount;
	}
	
	public String getOtherInfo(String key)
	{
		if(otherInfo != null)
		{
			// Values go in as strings through setOtherInfo; the map from getOtherInfoMap is this
			// same instance, so entries put through it are read here too.
			return (String)otherInfo.get(key);
		}
		
		return null;
	}

	public void setOtherInfo(String key, String value)
	{
		if(otherInfo == null)
		{
			otherInfo = new HashMap();
		}
		// Putting a key that is already present replaces its earlier value.
		otherInfo.put(key,value);
	}
	
	public Map getOtherInfoMap()
	{
		return otherInfo;
	}
}
