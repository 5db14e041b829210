/*
 * Checked exception that carries only a message, for a failed signing initialization;
 * ABCSignHelper.signMessage declares it.
 */
package allone.station.bank.frame.basic.abc;

/**
 * 网银签名初始化失败导致的异常。
 *
 */
public class ABC_SignInitFailException extends Exception {
	public ABC_SignInitFailException(String msg) {
		super(msg);
	}

	private static final long serialVersionUID = 4591290880654657832L;

}
