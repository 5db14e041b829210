/*
 * Request for 4510 holding a set of integer user types, edited one at a time and read back as a
 * copy.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashSet;
import java.util.Set;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4510 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 366149634661388375L;

	private Set userTypeSet;
	
	/**
	 * 4510 IP 组装类
	 */
	public IP_BankServ4510()
	{
		userTypeSet = new HashSet();
	}
	
	

	
	public Set getUserTypeSet()
	{
		// Returns a new HashSet, so changes to the result do not reach this request's own set.
		return new HashSet(userTypeSet);
	}

	public void addUserType(int userType)
	{
		// The int is boxed to Integer; adding a type already present leaves the set unchanged.
		this.userTypeSet.add(userType);
	}

	public void removeUserType(int userType)
	{
		this.userTypeSet.remove(userType);
	}
}
