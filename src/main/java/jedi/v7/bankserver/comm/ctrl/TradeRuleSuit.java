/*
 * Groups trade rules into a named, serializable suit with an integer target and a description.
 * Rules are stored in a map keyed by rule name joined to rule type text. setRule stamps each rule
 * with the suit's current name, and rules are read back by name and type or all at once as an
 * array.
 */
package jedi.v7.bankserver.comm.ctrl;

import java.io.Serializable;
import java.util.HashMap;

/**
 * ˝»“◊π˝≥Ã÷–µƒ—È÷§π‹øÿ¿‡∑Û◊∞°£
 * 
 *
 */
public class TradeRuleSuit implements Serializable
{
	private static final long serialVersionUID = -7305633471085776535L;
	
	private String suitName;
	private int target;
	private String description;
	
	/**
	 * Key is the name followed by the type text, so a second rule with the same pair replaces the
	 * first.
	 */
	private HashMap ruleMap = new HashMap();
	
	public String getSuitName()
	{
		return suitName;
	}
	
	public void setSuitName(String suitName)
	{
		this.suitName = suitName;
	}
	
	public int getTarget()
	{
		return target;
	}
	
	public void setTarget(int target)
	{
		this.target = target;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	/**
	 * Order follows HashMap iteration and is not stable between runs.
	 */
	public TradeRule[] getRuleVec()
	{
		return (TradeRule[]) ruleMap.values().toArray(new TradeRule[0]);
	}
	
	public TradeRule getRule(String name, TradeRuleType type)
	{
		String key = compoundKeyName(name, type);
		return (TradeRule) ruleMap.get(key);
	}
	
	public TradeRule getCommonRule(String name)
	{
		return getRule(name, TradeRuleType.COMMON);
	}
	
	/**
	 * Set the suit name first: each rule takes the name held when it is added, and a later
	 * setSuitName does not update rules already stored.
	 */
	public void setRule(TradeRule tr)
	{
		String key = tr.getName()+tr.getRuleType().toString();
		ruleMap.put(key, tr);
		
		tr.setSuitName(suitName);
	}
	
	public void setRule(TradeRule[] rules)
	{
		for (TradeRule rule : rules) {
			setRule(rule);
		}
	}
	
	private static String compoundKeyName(String name, TradeRuleType type)
	{
		return name+type.toString();
	}
	
	public String toString()
	{
		// Target 0 prints as user and any other value as bank, e.g. target 1 gives target: bank.
		return String.format("suit: %1$s, target: %2$s, desc: %3$s", suitName,  target==0?"user":"bank", description );
	}

}
