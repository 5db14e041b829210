package jedi.v7.bankserver.comm.type;

/**
 * 证件类型代码, in the order the sign-up form lists them (texts: LangConfig.getCodeMessage).
 */
public class TransactionCode
{
	public static final int[] CODES = { 101, 102, 103, 104, 105, 110, 111, 120, 130, 199 };
}
