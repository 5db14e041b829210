package jedi.v7.bankserver.comm.ctrl;

import java.io.Serializable;

/**
 * Base of the trade rules (comm.ctrl.entity.BSTR_*). A rule is named after its class
 * (see TradeRuleConstants) and belongs to the suit that holds it.
 */
public class TradeRule implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name = getClass().getSimpleName();
	private TradeRuleType ruleType = TradeRuleType.COMMON;
	private String suitName;

	public String getName()
	{
		return name;
	}

	public TradeRuleType getRuleType()
	{
		return ruleType;
	}

	public String getSuitName()
	{
		return suitName;
	}

	public void setSuitName(String suitName)
	{
		this.suitName = suitName;
	}
}
