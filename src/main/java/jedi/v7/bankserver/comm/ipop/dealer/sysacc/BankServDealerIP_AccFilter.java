/*
 * Keeps a set of user-type codes that subclasses inherit and edit through add and remove; the int
 * arguments are boxed to Integer, so removal matches by value.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

import java.util.HashSet;
import java.util.Set;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class BankServDealerIP_AccFilter extends BankServDealerIPFather
{
	private static final long serialVersionUID = 8837139814662090969L;
	private Set userTypeSet = new HashSet();
	
	/**
	 * Returns a copy, so changes made by the caller don't reach this object; the setter, unlike
	 * this, keeps the passed set itself.
	 */
	public Set getUserTypeSet() {
		return new HashSet(userTypeSet);
	}
	public void setUserTypeSet(Set userTypeSet) {
		this.userTypeSet = userTypeSet;
	}
	
	public void addUserType(int type)
	{
		this.userTypeSet.add(type);
	}
	
	public void removeUserType(int type)
	{
		this.userTypeSet.remove(type);
	}
}
