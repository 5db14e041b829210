/*
 * Checked exception for bad proxy settings that carries an int type saying which part was wrong: a
 * missing port, user name, password or IP address, a badly formed port, or a file that could not
 * be parsed. The type is not checked against these constants.
 */
package allone.client.comm;

public class ProxyInfoFormatException
  extends Exception
{
  private static final long serialVersionUID = -5606332168483481417L;
  public static final int ExceptionType_LackPort = 1;
  public static final int ExceptionType_LackUserName = 2;
  public static final int ExceptionType_LackPassword = 3;
  public static final int ExceptionType_LackIPAddress = 4;
  public static final int ExceptionType_PortFormat = 5;
  public static final int ExceptionType_ParseFileFailed = 6;
  private int exceptionType;
  
  public ProxyInfoFormatException(int type)
  {
    // The message is left null when only the type is given.
    this(type, null);
  }
  
  public ProxyInfoFormatException(int type, String msg)
  {
    super(msg);
    this.exceptionType = type;
  }
  
  public int getExceptionType()
  {
    return this.exceptionType;
  }
}
