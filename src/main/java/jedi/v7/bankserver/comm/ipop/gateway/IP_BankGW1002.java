/*
 * Carries a user bank profile, a profile stream and a map of extra entries that starts null and is
 * created by the first setOtherInfo call of either form.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public class IP_BankGW1002 extends BankGWIPFather
{
	private static final long serialVersionUID = -931362929428972751L;

	private UserBankProfile profile;
	
	private UserBankProfileStream stream;
	
	private HashMap otherInfo;
	
	public IP_BankGW1002()
	{
	}

	public UserBankProfile getProfile() {
		return profile;
	}

	public void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

	public UserBankProfileStream getStream() {
		return stream;
	}

	public void setStream(UserBankProfileStream stream) {
		this.stream = stream;
	}

	/**
	 * Returns null both when no entry has been added and when the key is absent; a stored value
	 * that isn't a String makes the cast throw.
	 */
	public String getOtherInfo(String key) 
	{
		if(otherInfo!=null)
		{
			return (String)otherInfo.get(key);
		}
		return null;
	}

	/**
	 * Merges the given entries into the existing map, so keys already present are overwritten and
	 * other keys kept; a null map changes nothing.
	 */
	public void setOtherInfo(Map map) 
	{
		if(null==map)
		{
			return;
		}
		if(otherInfo==null)
		{
			otherInfo = new HashMap();
		}
		for(Object key:map.keySet())
		{
			otherInfo.put(key, map.get(key));
		}
		
	}
	
	public void setOtherInfo(String key,String value)
	{
		if(otherInfo==null)
		{
			otherInfo = new HashMap();
		}
		otherInfo.put(key, value);
		
	}

	/**
	 * Returns the live map itself, or null if no entry has been added yet.
	 */
	public HashMap getOtherInfo() {
		return otherInfo;
	}
	
}
