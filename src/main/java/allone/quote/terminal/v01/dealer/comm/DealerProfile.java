/*
 * Wraps a dealer record with its role names and two function-id maps; registerLevels and
 * registerExtras fill those maps through the shared limiter's parser, and getLevel reads the
 * levels map.
 */
package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;

import java.util.HashMap;

import unnamed.DealerFunctionLimiter;

public class DealerProfile
{
	private QT_Dealer dealer;
	private HashMap levels = new HashMap();
	private HashMap extras = new HashMap();
	private String[] roleNames;
	
	public DealerProfile(QT_Dealer dealer)
	{
		this.dealer = dealer;
		
		// Role names are split on semicolons, so "a;b" gives two names; a null or empty value
		// gives an empty array, never null.
		if(dealer.getRoleName()!=null&&dealer.getRoleName().length()>0)roleNames = dealer.getRoleName().split(";");
		else roleNames = new String[0];
	}
	
	public void registerLevels(String levels)
	{
		DealerFunctionLimiter.getInstance().parseFunctionIds(levels,this.levels);
	}
	public void registerExtras(String extras)
	{
		DealerFunctionLimiter.getInstance().parseFunctionIds(extras,this.extras);
	}
	
	public QT_Dealer getDealer()
	{
		return dealer;
	}
	public int getLevel(int functionId)
	{
		Integer ln = 0;
		// Keys are boxed Integers; an id with no entry yields 0.
		ln = (Integer)levels.get(Integer.valueOf(functionId));
		if(ln!=null)return ln.intValue();
		return 0;
	}
	public String[] getRoleNames()
	{
		return roleNames;
	}
	public HashMap getLevels()
	{
		return levels;
	}
	public HashMap getExtras()
	{
		return extras;
	}
	
	
	
}
