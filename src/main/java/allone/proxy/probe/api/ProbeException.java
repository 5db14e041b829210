package allone.proxy.probe.api;

/**
 * 
 * 检测组件API异常类
 */
public class ProbeException extends Exception {
	private static final long serialVersionUID = 3003891146387759976L;
	/**
	 * Each code matches the message with the same suffix: 9997 for a bad parameter, 9998 for an
	 * unreadable config file, 9999 for an unknown error.
	 */
	public static final String TRX_EXC_CODE_9997 = "9997";
	public static final String TRX_EXC_CODE_9998 = "9998";
	public static final String TRX_EXC_CODE_9999 = "9999";

	public static final String TRX_EXC_MSG_9997 = "配置文件中参数设置错误";
	public static final String TRX_EXC_MSG_9998 = "无法读取配置文件";
	public static final String TRX_EXC_MSG_9999 = "未知错误";

	/**
	 * Both default to "". The detail message stays empty unless the three-argument constructor is
	 * used.
	 */
	protected String iCode = "";
	protected String iDetailMessage = "";

	/**
	 * Constructor for ProbeException
	 *
	 * @param aCode
	 * @param aThrowable
	 */
	public ProbeException(String aCode, Throwable aThrowable) {
		super(aThrowable);
		// The code is trimmed, so a null code throws NullPointerException here.
		iCode = aCode.trim();
	}

	/**
	 * Constructor for ProbeException
	 *
	 * @param aCode
	 * @param aMessage
	 */
	public ProbeException(String aCode, String aMessage) {
		super(aMessage);
		iCode = aCode.trim();
	}

	/**
	 * Constructor for ProbeException
	 *
	 * @param aCode
	 * @param aMessage
	 * @param aDetailMessage
	 *            日志中使用
	 */
	public ProbeException(
			String aCode,
			String aMessage,
			String aDetailMessage) {
		// All three arguments are trimmed. Passing null for any of them throws
		// NullPointerException.
		super(aMessage.trim());
		iCode = aCode.trim();
		iDetailMessage = aDetailMessage.trim();
	}

	/**
	 * 获得 ProbeException 对象的异常代码码。
	 * 
	 * @return String代码。
	 */
	public String getCode() {
		return iCode;
	}

	/**
	 * Returns the detail message string of this throwable.
	 * 
	 * @return the detail message string of this <tt>Throwable</tt> instance
	 *         (which may be <tt>null</tt>).
	 */
	@Override
	public String getMessage() {
		return super.getMessage();
	}

	/**
	 * 获得 ProbeException 在日志中使用的异常信息。
	 * 
	 * @return String异常信息字符串。
	 */
	public String getDetailMessage() {
		return iDetailMessage;
	}
}
