/*
 * Reply to a deposit request whose extra values sit in a map that is created empty along with the
 * object.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Result of a deposit request; otherInfo may hold DEPOSIT_URL.
 */
public class OP_BankServ2011 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private Map otherInfo = new HashMap();

	public OP_BankServ2011(BankServIPFather father)
	{
		super(father);
	}

	/**
	 * Putting a key that is already present replaces its earlier value.
	 */
	public void setOtherInfo(String key, String value)
	{
		otherInfo.put(key, value);
	}

	public Object getOtherInfo(String key)
	{
		return otherInfo.get(key);
	}

	/**
	 * Returns the live map, so changes made through it are seen by getOtherInfo.
	 */
	public Map getOtherInfoMap()
	{
		return otherInfo;
	}
}
