/*
 * Static entry point for logging. Every log call goes to one AsyncLogger, which forwards on its
 * own thread to one FileLogger; both are created when the class loads, so the worker thread runs
 * before any configuration. startFileLogging must open the files first, because until then the
 * file logger drops messages. The AtLevel variants drop a message whose given level is below
 * minLevel, while the other variants always enqueue. shutdown drains the queue and then closes the
 * files.
 */
package unnamed;

/**
 * LogFacade 日志的出口类
 */
public class LogFacade {
  public static final int LEVEL_ERROR=4;
  public static final int LEVEL_WARN=3;
  public static final int LEVEL_INFO=2;
  public static final int LEVEL_DEBUG=1;
  public static final int LEVEL_VERBOSE=0;

  private static FileLogger fileLogger=new FileLogger();

  //真正使用的日志策略，通过异步方式执行，以免文件IO
  //操作可能导致的阻塞而影响调用方，而FileLogger负责实际的文件记录
  private static AsyncLogger asyncLogger=new AsyncLogger(fileLogger);

  /**
  *日志文件名中使用的标记
  */
  static String tag="";
  private static int minLevel=LEVEL_DEBUG;

  private LogFacade(){
  }
  /**
   * 创建日志文件的基本配置
   * @param logRootDir
   * @param maxLinePerFile
   */
  public static void startFileLogging(String logRootDir,long maxLinePerFile){
    // The second argument becomes the per-file entry limit used for rotation.
    fileLogger.open(logRootDir,maxLinePerFile);
  }

  public static void startFileLoggingDefault(String logRootDir) {
    // Uses a default limit of 5000 entries per file.
    fileLogger.open(logRootDir,5000);
  }

  public static void logInfo(String info){
    asyncLogger.info(info);
  }
  public static void logWarn(String warning){
    asyncLogger.warn(warning);
  }
  public static void logError(Exception a){
    asyncLogger.error(a);
  }
  public static void logRecord(String id, Object ip, Object op){
    asyncLogger.record(id, ip, op,true);
  }
  public static void logRecordWithStatus(String id, Object ip, Object op, boolean success){
    asyncLogger.record(id, ip, op, success);
  }
  public static void logInfoAtLevel(String info,int atLevel){
    // With the default minLevel of LEVEL_DEBUG, a call at LEVEL_VERBOSE (0) is dropped and one at
    // LEVEL_DEBUG (1) is kept.
    if(atLevel<minLevel)return;
    asyncLogger.info(info);
  }
  public static void logWarnAtLevel(String warning,int atLevel){
    if(atLevel<minLevel)return;
    asyncLogger.warn(warning);
  }
  public static void logErrorAtLevel(Exception a, int atLevel){
    if(atLevel<minLevel)return;
    asyncLogger.error(a);
  }
  public static void logRecordAtLevel(String id, Object ip, Object op,int atLevel){
    if(atLevel<minLevel)return;
    asyncLogger.record(id, ip, op,true);
  }
  public static void logRecordWithStatusAtLevel(String id, Object ip, Object op, boolean success,int atLevel){
    if(atLevel<minLevel)return;
    asyncLogger.record(id, ip, op, success);
  }
  public static void shutdown(){
    // The async logger is closed first so queued entries reach the files. Its close already closes
    // the file logger, so the second call finds null streams and does nothing.
    asyncLogger.close();
    fileLogger.shutdown();
  }
  //无实际作用
  public static void setEnabledStub(boolean enabled) {
  }


  /**
   * 开启或者禁用日志双写功能(LogFileStream)
   * @param echo true,be setting print to console
   */
  public static void setEchoToConsole(boolean echo) {
    LogFileStream.setEchoToConsole(echo);
  }
  public static boolean isEchoToConsole(){
    return LogFileStream.isEchoToConsole();
  }

  public static String getTag() {
    return tag;
  }

  public static void setTag(String t) {
    // The tag is read whenever file names are built or matched, so files written under a different
    // tag no longer match the purge filter.
    tag = t;
  }

  /**
   * 设置ip/op格式化输出的限制参数
   * @param outputLimit
   */
  public static void setOutputLimit(int outputLimit) {
    LogFileStream.setOutputLimit(outputLimit);
  }

  /**
   * The argument is ignored and the current static value is returned.
   */
  public static int getOutputLimit(int outputLimit) {
    return LogFileStream.getOutputLimit();
  }

  public static void setInputLimit(int inputLimit) {
    LogFileStream.setInputLimit(inputLimit);
  }

  public static int getInputLimit(int inputLimit) {
    return LogFileStream.getInputLimit();
  }

  /**
   * FileLogger的设置保留的最大日志文件数
   * @param n
   */
  public static void setMaxFileCount(int n){
    FileLogger.setMaxFileCount(n);
  }

  /**
   * FileLogger的设置保留天数
   * @param n
   */
  public static void setRetentionDays(int n){
    FileLogger.setRetentionDays(n);
  }
  /**
   * 设置日志输出等级
   * 默认等级是LEVEL_DEBUG,若输出等级小于设置的等级,则不输出
   * @param leve
   */
  public static void setMinLevel(int leve) {
    minLevel=leve;
  }


}
