package jedi.v7.bankserver.comm.type;

/**
 * 银行账户类型代码, in the order the sign-up form lists them.
 */
public class AccountType
{
	public static final String[] ACCOUNT_TYPES = { "AT01", "AT02", "AT03" };
}
