/*
 * Checked exception that carries only a message, for a failure of the online-banking signing
 * function; ABCSignHelper.signMessage declares it.
 */
package allone.station.bank.frame.basic.abc;

/**
 * 网银签名函数执行失败导致的异常。
 *
 */
public class ABC_SignFailException extends Exception {
	public ABC_SignFailException(String msg) {
		super(msg);
	}

	private static final long serialVersionUID = 8454127176145843562L;

}
