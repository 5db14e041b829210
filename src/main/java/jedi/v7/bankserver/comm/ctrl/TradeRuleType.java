package jedi.v7.bankserver.comm.ctrl;

/**
 * Kind of a trade rule; a suit keys its rules by name and type.
 */
public enum TradeRuleType
{
	COMMON
}
