/*
 * Writes three kinds of log files into one directory: info lines to an out file, warnings and
 * exceptions to an err file, and records to a trade file, each through its own LogFileStream. open
 * creates the directory and all three files. After each write the stream calls back here, and once
 * its entry count passes the stored limit a new timestamped file is opened. Before any file is
 * opened, older files of the same kind are purged by count and by age. Each write method does
 * nothing while its stream is null, which is the case before open, after close, or after a failed
 * open.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class FileLogger implements LogSink {
  /**
   * 日志文件名前缀
   */
  private static String errPrefix="Slog_Err_";
  private static String outPrefix="Slog_Out_";
  private static String tradePrefix="Slog_Trade_";
  /**
   * 本类自动删除历史日志文件的配置，默认保留最新的100个日志文件
   */
  private static int maxFileCount=100;

  /**
   * Files whose name timestamp is older than this many days are deleted at the next purge.
   */
  private static int retentionDays=360;
  /**
   * 该类所拥有的三种类型的日志文件
   */
  private LogFileStream outLog=null;
  private LogFileStream errLog=null;
  private LogFileStream tradeLog=null;
  /**
   * 本类创建日志的具体路径
   */
  private String directory;
  /**
   * 主要指示每个日志文件的记录条目
   * 从而可以对每个文件记录条目进行一定的限制
   * 从而控制文件的大小及查看效率
   */
  private long retentionMillis;

  /**
   * The pattern matches the timestamp embedded in file names; LogFileFilter and purgeOldLogs parse
   * names with this same instance.
   */
  SimpleDateFormat fileDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");

  public void open(String dir,long retentionMillis){
    this.directory=dir;
    this.retentionMillis=retentionMillis;
    new File(this.directory).mkdirs();
    openOutLog();
    openErrLog();
    openTradeLog();
  }
  public void shutdown(){
    close();
  }

  public void rotateErrLogIfFull() {
    // Rotation needs the count to exceed the limit, so with 5000 a file takes 5001 entries before
    // a new one opens.
    if(errLog!=null && errLog.getLineCount()>retentionMillis){
      openErrLog();
    }
  }

  public void rotateOutLogIfFull(){
    if(outLog!=null && outLog.getLineCount()>retentionMillis){
      openOutLog();
    }
  }
  public void rotateTradeLogIfFull(){
    if(tradeLog!=null && tradeLog.getLineCount()>retentionMillis){
      openTradeLog();
    }
  }
  private void openOutLog() {
    // The old stream is closed first to release its file before a fresh timestamped file replaces
    // it.
    if(outLog!=null){
      outLog.close();
    }
    try{
      purgeOutLogs();
      File f=new File(buildOutLogPath());
      f.createNewFile();
      // false marks this as a non-error stream, so its println triggers the out-log rotate check;
      // console echo goes to standard output.
      outLog=new LogFileStream(f,System.out,this,false);
    }catch(Exception ex){
      ex.printStackTrace();
      // On failure the stream stays null and writes of this kind become no-ops.
      outLog=null;
    }
  }
  private void openTradeLog() {
    if(tradeLog!=null){
      tradeLog.close();
    }
    try{
      purgeTradeLogs();
      File f=new File(buildTradeLogPath());
      f.createNewFile();
      tradeLog=new LogFileStream(f,System.out,this,false);
    }catch(Exception ex){
      ex.printStackTrace();
      tradeLog=null;
    }
  }


  private void openErrLog() {
    if(errLog!=null){
      errLog.close();
    }
    try{
      purgeErrLogs();
      File f=new File(buildErrLogPath());
      f.createNewFile();
      // true routes this stream's println to rotateErrLogIfFull, and console echo goes to standard
      // error.
      errLog=new LogFileStream(f,System.err,this,true);
    }catch(Exception ex){
      ex.printStackTrace();
      errLog=null;
    }
  }



  /**
   * The name is the prefix, the tag, an underscore, the 14-digit yyyyMMddHHmmss time and ".log".
   */
  private String buildErrLogPath() {
    Calendar d=Calendar.getInstance();
    return new StringBuilder().append(directory).append(File.separator).
        append(errPrefix).append(LogFacade.getTag()).
        append("_").append(this.fileDateFormat.format(d.getTime())).append(".log").
        toString();
  }

  private void purgeErrLogs(){
    purgeOldLogs(errPrefix);
  }
  private void purgeOutLogs(){
    purgeOldLogs(outPrefix);
  }
  private void purgeTradeLogs(){
    purgeOldLogs(tradePrefix);
  }

  @SuppressWarnings("unchecked")
  private void purgeOldLogs(String prefix) {
    try{
      // A set, so a file matched by both rules is deleted only once.
      HashSet drops=new HashSet();
      File rootDir=new File(directory);
      if(!rootDir.exists() || !rootDir.isDirectory()) return;
      File[] fl=rootDir.listFiles(new LogFileFilter(this,prefix));
      // Sorted by name, descending. With a shared prefix and tag this puts the newest timestamps
      // first, so every index from maxFileCount on is an older surplus file.
      Arrays.sort(fl,new NameDescComparator(this));
      //超出保留数量的旧日志文件
      for(int i=maxFileCount;i<fl.length;i++){
        drops.add(fl[i]);
      }
      //超出保留天数的日志文件
      for(int i=0;i<fl.length;i++){
        File dropCandidate=fl[i];
        String name=dropCandidate.getName();
        // Takes the timestamp between "prefix+tag_" and ".log"; names that do not parse are left
        // alone by the catch below.
        String dateTxt=name.substring((prefix+LogFacade.getTag()+"_").length(),name.lastIndexOf("."));
        try{
          Date d=fileDateFormat.parse(dateTxt);
          // 24L keeps the product in long arithmetic; 360 days is 31,104,000,000 ms, beyond int
          // range.
          if((System.currentTimeMillis()-d.getTime()) > retentionDays*24L*3600L*1000L){
            drops.add(fl[i]);
          }
        }catch(Exception ex){
          //ignore
        }
      }
      for(Iterator it=drops.iterator();it.hasNext();){
        File dropFile=(File)it.next();
        // Files that cannot be written are kept.
        if(dropFile.canWrite()){
          dropFile.delete();
          System.out.println(dropFile+" has been deleted!");
        }
      }
    }catch(Exception ex){
      ex.printStackTrace();
    }

  }

  private String buildOutLogPath() {
    Calendar d=Calendar.getInstance();
    return new StringBuilder().append(directory).append(File.separator).
        append(outPrefix).append(LogFacade.getTag()).
        append("_").append(this.fileDateFormat.format(d.getTime())).append(".log").
        toString();
  }

  private String buildTradeLogPath() {
    Calendar d=Calendar.getInstance();
    return new StringBuilder().append(directory).append(File.separator).
        append(tradePrefix).append(LogFacade.getTag()).
        append("_").append(this.fileDateFormat.format(d.getTime())).append(".log").
        toString();
  }

  public void info(String info) {
    if(outLog!=null){
      outLog.println(info);
      outLog.flush();
    }
  }

  public void record(String id, Object ip, Object op, boolean success) {
    if(tradeLog!=null){
      tradeLog.printRecord(id,ip,op,success);
      tradeLog.flush();
    }
  }
  public void warn(String warning) {
    if(errLog!=null){
      errLog.println(warning);
      errLog.flush();
    }
  }
  public void error(Exception a) {
    if(errLog!=null){
      errLog.printException(a);
      errLog.flush();
    }
  }
  /**
   * Each stream is closed separately and its failure ignored, so one bad close does not leave the
   * others open.
   */
  public void close(){
    if(outLog!=null){
      try{
        outLog.close();
      }catch(Exception ex){
        //ignore
      }
      outLog=null;
    }
    if(errLog!=null){
      try{
        errLog.close();
      }catch(Exception ex){
        //ignore
      }
      errLog=null;
    }
    if(tradeLog!=null){
      try{
        tradeLog.close();
      }catch(Exception ex){
        //ignore
      }
      tradeLog=null;
    }
  }
  /**
   * 用于设置保留的最大日志文件数,超出数量的最老日志文件将被删除
   * @param n
   * <pre>
   * 本设置不会影响每个日志文件中日志内容的条目限制,只对文件数量进行控制
   * </pre>
   *
   */
  public static void setMaxFileCount(int n) {
    // Static, so it applies to every FileLogger and takes effect at the next purge.
    maxFileCount = n;
  }
  /**
   * 用于设置日志管理日志保留天数
   * <br />超过限制的日志文件将被删除
   * @param n
   */
  public static void setRetentionDays(int n) {
    retentionDays = n;
  }
}
