/*
 * Common fields for the market accounts that reconciliation handles; the class is abstract, so
 * only a subclass can be created, and each subclass gets these fields and their getters and
 * setters.
 */
package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * An account of a market as reconciliation sees it: the owner and commission accounts share this form.
 */
public abstract class MTPAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long account;
	private int mktID;
	/**
	 * Kept apart from mktID so that one account can carry both market IDs.
	 */
	private int vipMktID;
	private int userType;
	/**
	 * A plain int whose values are not checked here; it is 0 until set.
	 */
	private int active;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public int getMktID()
	{
		return mktID;
	}

	public void setMktID(int mktID)
	{
		this.mktID = mktID;
	}

	public int getVipMktID()
	{
		return vipMktID;
	}

	public void setVipMktID(int vipMktID)
	{
		this.vipMktID = vipMktID;
	}

	public int getUserType()
	{
		return userType;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}

	public int getActive()
	{
		return active;
	}

	public void setActive(int active)
	{
		this.active = active;
	}
}
