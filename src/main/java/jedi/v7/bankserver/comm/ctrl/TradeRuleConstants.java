/*
 * Shared constants for trade rules: 1 and 0 as the on and off flag values, and string keys for
 * rule names, most of which equal the simple name of a rule class in the entity package. A key can
 * be passed as the name argument to TradeRuleSuit.getRule or getCommonRule, provided stored rules
 * report that same name.
 */
package jedi.v7.bankserver.comm.ctrl;

/**
 * BankServerµƒ¬Î¿‡°£
 *
 */
public interface TradeRuleConstants
{
	/**
	 * all the values about ON = 1.
	 */
	public static final int ON_VALUE = 1;
	
	/**
	 * all the keys about OFF = 0.
	 */
	public static final int OFF_VALUE = 0;
	
	/**
	 * Same text as the class name BSTR_bankSwitch, the rule with separate deposit and withdrawal
	 * switches, unlike SWITCH_RULE's single switch.
	 */
	public static final String BANK_SWITCH_RULE = "BSTR_bankSwitch";
	
	/**
	 * ––”√
	 */
	public static final String SWITCH_RULE = "BSTR_switch";
	
	public static final String AUTO_AUDIT_RULE = "BSTR_autoAudit";
	
	/**
	 * Ω˝∑—πÊ‘Ú
	 */
	public static final String DW_FEE_RULE = "BSTR_dwFee";
	
	/**
	 * ◊Ó–°¡Ùø“∂Ó
	 */
	public static final String DW_LIMIT_RULE = "BSTR_dwLimit";
	
	public static final String DW_TIME_RULE = "BSTR_dwTime";
	
	public static final String DW_LOCK_RULE = "BSTR_dwLock";
	
	/**
	 * ◊Ó¥Û—˝”‡∂Ó
	 */
	public static final String BALANCE_LIMIT_RULE = "BSTR_balanceLimit";
	
	public static final String STANDALONE_PWD_RULE = "BSTR_standalonePWD";
	
	public static final String WITHDRAWAL_FREEZE_RULE = "BSTR_withdrawalFreeze";
	
	/**
	 * ◊¢≤·…Û∫À ˝æ›”–π˝¿ÏÃ¨…Û∫À π˝√≈
	 */
	public static final String SIGNUP_AUDIT_RULE = "BSTR_signupAudit";
	
	public static final String SIGNUP_CHECK_RULE = "BSTR_signupCheck";
	
	public static final String BANK_DW_LIMIT_RULE = "BSTR_bankDWLimit";
	
	public static final String SIGNUP_DEPOSIT_RULE = "BSTR_signupDeposit";
	
	public static final String SIGNUP_FIRST_DEPOSIT_RULE = "BSTR_signupFirstDeposit";

}
