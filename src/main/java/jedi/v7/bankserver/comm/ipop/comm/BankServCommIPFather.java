/*
 * Common query request: queryType picks which criteria apply from the QueryType_* codes, and
 * account and the user type set supply the values. addUserType builds the set lazily, and
 * getUserTypeStr renders it as comma-separated text.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import java.util.HashSet;
import java.util.Set;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class BankServCommIPFather extends BankServDealerIPFather
{
	private static final long serialVersionUID = -7050603310225380519L;
	
	public static final int QueryType_Account = 1;
	

	public static final int QueryType_MktId = 2;
	public static final int QueryType_VipMktId = 3;
	
	public static final int QueryType_UserType = 4;
	
	public static final int QueryType_MktId_UserType = 5;
	public static final int QueryType_VipMktId_UserType = 6;
	
	/**
	 * Holds one of the QueryType_* codes; the default of zero matches none of them.
	 */
	private int queryType;
	
	private long account;
	
	private Set userTypeSet;

	public int getQueryType()
	{
		return queryType;
	}

	public void setQueryType(int queryType)
	{
		this.queryType = queryType;
	}


	
	public Set getUserTypeSet()
	{
		return userTypeSet;
	}

	public void setUserTypeSet(Set userTypeSet)
	{
		this.userTypeSet = userTypeSet;
	}
	
	public void addUserType(Integer... typeVec)
	{
		// A null varargs array adds nothing and leaves the set unchanged.
		if( typeVec == null )
		{
			return;
		}
		
		if( userTypeSet == null )
		{
			// Created on first use, so a request that never gets a user type keeps the set null.
			userTypeSet = new HashSet();
		}
		
		for(Integer type:typeVec)
		{
			userTypeSet.add(type);
		}
	}
	
	/**
	 * 以逗号分隔的用户类型列表, 无类型时返回空串
	 */
	public String getUserTypeStr()
	{
		StringBuilder typeStr = new StringBuilder();
		
		if( userTypeSet == null || userTypeSet.isEmpty())
		{
			return "";
		}
		
		for(Integer t:(Set<Integer>) userTypeSet)
		{
			typeStr.append(t).append(",");
		}
		
		// Drops the trailing comma: for types 1 and 4 the loop builds "1,4," and this leaves
		// "1,4". The order follows the set's iteration order.
		typeStr.deleteCharAt(typeStr.lastIndexOf(","));
		
		return typeStr.toString();
	}

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}
	
}
