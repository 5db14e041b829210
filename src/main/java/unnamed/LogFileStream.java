/*
 * A PrintStream over one log file. Before each entry it writes a timestamp header, counts the
 * entry and may echo it to a console stream. After plain lines and records it calls back into its
 * FileLogger so the owner can rotate files. The echo flag and the ObjectDumper2 limits are static
 * and shared by all streams. Each write method catches and prints its own exceptions, so logging
 * does not throw to the caller. The count is per entry, not per printed line, and is the figure
 * the owner compares with its limit.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <pre>
 *  根据输出的内容类型来设置对应的文本格式化
 * 并输出到相应的日志流中
 * </pre>
 */
public class LogFileStream extends PrintStream{

  /**
  * 是否同时输出到控制台
  */
  private static boolean echoToConsole=false;
  /**
  * ip op 数据格式化时的限制参数
  */
  private static int inputLimit=5;
  private static int outputLimit=10;

  //已输出的行数
  private long lineCount=0;

  private PrintStream console=null;

  private FileLogger owner=null;

  private boolean errorStream;

  /**
   * 使用指定的输出流对象对LogFileStream进行初始化,并关联console与owner
   * @param out
   * @param console
   * @param owner
   * @param errorStream
   */
  private LogFileStream(OutputStream out,PrintStream console
      ,FileLogger owner,boolean errorStream){
    super(out,true);
    this.console=console;
    this.owner=owner;
    this.errorStream=errorStream;
  }
  /**
   * 使用指定的文件对LogFileStream进行初始化,并关联console与owner
   * @param file
   * @param console
   * @param owner
   * @param errorStream
   */
  public LogFileStream(File file,PrintStream console
      ,FileLogger owner,boolean errorStream) throws FileNotFoundException{
    // FileOutputStream(file) truncates any existing content, and autoflush is on.
    super(new FileOutputStream(file),true);
    this.console=console;
    this.owner=owner;
    this.errorStream=errorStream;
  }
  /**
   * 返回当前流已输出的行数
   * @return
   */
  public long getLineCount() {
    return lineCount;
  }

  /**
   * 直接输出一行字符串,默认带换行字符,任何异常将被忽略
   * @param str
   */
  public void println(String str){
    try{
      // Counted once per call, even though two lines are written.
      lineCount++;
      if(echoToConsole && console!=null){
        console.println(currentTimestamp());
        console.println(str);
      }
      super.println(currentTimestamp());
      super.println(str);
      // The flag given at construction picks the rotate callback. Rotation may close this very
      // stream, so it is the last step.
      if(errorStream){
        owner.rotateErrLogIfFull();
      }else{
        owner.rotateOutLogIfFull();
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * 直接输出异常信息,为发生的报错进行规范格式输出,任何报错将被忽略.
   * @param ex
   */
  public void printException(Exception ex) {
    try{
      lineCount++;
      // Exceptions always go to standard error, whatever the echo flag, and no rotate check
      // follows.
      System.err.println(currentTimestamp());
      ex.printStackTrace();
      super.println(currentTimestamp());
      // replaceFirst drops the package part of the name, so java.io.IOException becomes
      // ".IOException".
      super.println(ex.getClass().getName().replaceFirst(ex.getClass().getPackage().getName(), ""));
      super.println(ex.toString());
      StackTraceElement elements[] = ex.getStackTrace();
      for(int i = 0; i < elements.length; i++){
        super.println('\t' + elements[i].toString());
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  /**
   * 输出行情请求记录
   * 该类根据一定格式进行输入输出数据的展示
   * @param id 行情及其行情请求的唯一标记
   * @param input 行情请求时 发送行情数据的真正内容
   * @param out 行情响应时 接收行情数据的真正内容
   * @param success  该请求是否得到行情的正确回复
   */
  public void printRecord(String id, Object input, Object out, boolean success) {
    try{
      lineCount++;
      StringBuffer sb=new StringBuffer();
      // Failed records get a banner so they stand out in the file.
      if(!success){
        sb.append("XXXXXXXXXXXXXXXXXXXXXXXXXXX").append("\r\n");
        sb.append("XXXXXXXXX FAILED XXXXXXXXXX").append("\r\n");
        sb.append("XXXXXXXXXXXXXXXXXXXXXXXXXXX").append("\r\n");
      }
      sb.append("-------------------------------------------").append("\r\n");
      sb.append("ID=").append(id).append("\r\n");
      sb.append("-------------[IP]:").append("\r\n");
      // Input and output are dumped with the same pair of limits.
      sb.append(ObjectDumper2.toXmlLimited(input,inputLimit,outputLimit));
      sb.append("\r\n");
      sb.append("-------------[OP]:").append("\r\n");
      sb.append(ObjectDumper2.toXmlLimited(out,inputLimit,outputLimit));
      sb.append("\r\n");
      sb.append("--------------------------------------------").append("\r\n");
      String str=sb.toString();
      if(echoToConsole && console!=null){
        // Failed records echo to standard error instead of the given console.
        if(success){
          console.println(currentTimestamp());
          console.println(str);
        }else{
          System.err.println(currentTimestamp());
          System.err.println(str);
        }
      }
      super.println(currentTimestamp());
      super.println(str);
      owner.rotateTradeLogIfFull();
    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * 输出日志是否双写到标准输出流中
   * @return
   */
  public static boolean isEchoToConsole() {
    return echoToConsole;
  }

  /**
   * 设置日志输出是否双写到标准输出流中
   * @param echo
   */
  public static void setEchoToConsole(boolean echo) {
    echoToConsole = echo;
  }

  /**
   * 格式化ip/op时的输入限制参数
   * @return
   */
  public static int getInputLimit() {
    return inputLimit;
  }

  /**
   * 设置格式化ip/op时的输入限制参数
   * @param inputLimit
   */
  public static void setInputLimit(int inputLimit) {
    LogFileStream.inputLimit = inputLimit;
  }

  /**
   * 格式化ip/op时的输出限制参数
   * @return
   */
  public static int getOutputLimit() {
    return outputLimit;
  }

  /**
   * 设置格式化ip/op时的输出限制参数
   * @param outputLimit
   */
  public static void setOutputLimit(int outputLimit) {
    LogFileStream.outputLimit = outputLimit;
  }

  private SimpleDateFormat timeStampFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private String currentTimestamp() {
    // SimpleDateFormat is not thread-safe, so the formatter is used under its own lock.
    synchronized (timeStampFormatter) {		//同步
      // Each header is "[LOG]" on one line, then the time as yyyy-MM-dd HH:mm:ss.
      return "[LOG]\r\n" + timeStampFormatter.format(new Date(System.currentTimeMillis()));
    }
  }

}
