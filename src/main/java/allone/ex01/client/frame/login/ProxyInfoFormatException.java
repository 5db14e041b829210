package allone.ex01.client.frame.login;

/**
 * 代理信息格式异常, 见 {@link LoginProxyPanel#getProxyInfo()}
 */
public class ProxyInfoFormatException extends Exception
{
	private static final long serialVersionUID = -5606332168483481417L ;

	//常量区
	public static final int ExceptionType_LackPort = 1 ;
	public static final int ExceptionType_LackUserName = 2 ;
	public static final int ExceptionType_LackPassword = 3 ;
	public static final int ExceptionType_LackIPAddress = 4 ;
	public static final int ExceptionType_PortFormat = 5 ;
	public static final int ExceptionType_ParseFileFailed = 6 ;

	/**
	 * <code>1 - ExceptionType_LackPort</code><br>
	 * 缺少端口
	 * <code>2 - ExceptionType_LackUserName</code><br>
	 * 缺少用户名
	 * <code>3 - ExceptionType_LackPassword</code><br>
	 * 缺少密码
	 * <code>4 - ExceptionType_LackIPAddress</code><br>
	 * 缺少主机IP地址
	 * <code>5 - ExceptionType_PortFormat</code><br>
	 * 端口格式错误
	 * <code>6 - ExceptionType_ParseFileFailed</code><br>
	 * 解析文件失败
	 */
	private int exceptionType ;

	public ProxyInfoFormatException( int exceptionType )
	{
		this(exceptionType , null);
	}
	/**
	 * 新建一个代理信息格式异常
	 * @param exceptionType int型异常常量
	 * @param message 具体的异常信息
	 */
	public ProxyInfoFormatException( int exceptionType , String message )
	{
		super( message ) ;
		this.exceptionType = exceptionType ;
	}
	/**
	  * 获得异常类型
	  */
	public int getExceptionType()
	{
		return exceptionType ;
	}
}
