/*
 * Background thread that repeatedly asks the MarketClient for a delay within a timeout, stores the
 * result as a TimingSample in a bounded newest-first history, then sleeps for fgap ms. aggregate
 * is called from other threads and averages the history under the same lock takeSample uses.
 * destroy ends the loop after the current sample or sleep.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * PeriodicSampler 行情延时周期采样
 * <pre>
 * 每次采样在配置好的超时时间后得到一个结果
 * 在等待指定时间间隔后再进行下一次采样
 * 获取采样数据时，得到一个经过处理的大致延时
 * </pre>
 *
 */
public class PeriodicSampler extends Thread{

  /**
   * destroy also interrupts the thread, waking the sleep so the loop rechecks this flag.
   */
  private boolean stopped=false;
  //发送行情请求的周期毫秒数
  private long fgap;
  //行情源
  private MarketClient source;
  //保留的历史采样数量
  private int historySize=3;
  //每次发包请求,认定发送包超时的时间
  private long timeout=10*1000;
  //历史采样结果,最新的在前
  private LinkedList history=new LinkedList();


  PeriodicSampler(long fgap,int recent,long timeout,MarketClient source){
    this.source=source;
    this.fgap=fgap;
    this.historySize=recent;
    this.timeout=timeout;
  }

  public void run(){
    while (!stopped) {
      //本次采样结束后 再休眠指定时间
      if(!stopped){
        takeSample();
      }
      try{
        Thread.sleep(fgap);
      }catch(Exception ex){
        //ignore
      }
    }
  }

  public void destroy(){
    stopped = true;
    this.interrupt();
  }

  private void takeSample(){
    //获取发送行情测试包的延迟量
    //若超时则延迟为配置的超时值
    long delay=source.queryLong(timeout);
    TimingSample result=new TimingSample();
    if(delay<0){
      result.setElapsed(timeout);
      result.setSuccess(true);
    }else {
      result.setElapsed(delay);
      result.setSuccess(false);
    }
    //同步处理若干次历史数据
    synchronized(history){
      // The history is trimmed to historySize-1 before the add, so its size never exceeds
      // historySize; with 3, a fourth sample drops the oldest.
      while(history.size()>=historySize){
        history.removeLast();
      }
      //移除最旧的数据,将结果放在最前
      history.addFirst(result);
    }
  }
  /**
   * 用于获取采样历史数据的汇总结果
   * <pre>
   *  对当前的历史采样数据求平均延时
   *  仅当全部采样的标志均为true时,结果的标志才为true
   * </pre>
   */
  public TimingSample aggregate(){
    //同步处理若干次历史数据
    synchronized(history){
      // Before the first sample it returns half the timeout, flagged unsuccessful; a 10000 ms
      // timeout gives 5000.
      if(history.isEmpty()){
        TimingSample tmpnode=new TimingSample();
        tmpnode.setSuccess(false);
        tmpnode.setElapsed(timeout/2);
        return tmpnode;
      }
      long total=0;
      boolean allSuccess=true;
      int cnt=0;
      for(Iterator it=history.iterator();it.hasNext();){
        TimingSample tmp=(TimingSample)it.next();
        // The result counts as successful only if every stored sample does.
        allSuccess&=tmp.isSuccess();
        total+=tmp.getElapsed();
        cnt++;
      }
      TimingSample tmpnode=new TimingSample();
      if(cnt==0){
        tmpnode.setElapsed(0);
      }else{
        // Uses integer division: samples of 100, 200 and 250 give 550/3 = 183.
        tmpnode.setElapsed(total/cnt);
      }
      tmpnode.setSuccess(allSuccess);
      return tmpnode;
    }
  }

}
