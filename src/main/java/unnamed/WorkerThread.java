/*
 * Pooled thread that runs one Runnable at a time. execute hands over a task and wakes the thread,
 * and run executes it. waitForWork then returns this worker to the pool and waits on its lock
 * until the next hand-off. wtfStop or a pool shutdown ends the loop.
 */
package unnamed;

class WorkerThread extends Thread {
  private ThreadPool2 pool;
  private Object lock=new Object();
  //获取线程名称用于调试
  private String ___id;
  private Runnable task=null;
  private long lastRunTime;
  private boolean stopped=false;
  public WorkerThread(ThreadPool2 pool){
    this.pool=pool;
    //线程命名规则
    ___id=System.currentTimeMillis()+"_"+Math.random()+"_"+this.hashCode();
    this.setName("__CADTSThread:" + this.___id);
  }

  public void run(){
    while(!this.pool.isShutdown() && !this.stopped){
      if(task!=null){
        try{
          task.run();
        }catch(Exception ex){
          ex.printStackTrace();
        }finally{
          lastRunTime=System.currentTimeMillis();
          task=null;
        }
      }
      if(this.pool.isShutdown() || this.stopped)break;
      //归还到线程池并等待下一个任务
      this.waitForWork();
    }
  }

  public void execute(Runnable work){
    synchronized (lock) {
      task=work;
      lock.notifyAll();
    }
  }
  //等待状态
  private void waitForWork(){
    synchronized (lock) {
      if(stopped){
        return;
      }
      // The worker is returned while the lock is held, so an execute from another thread blocks
      // until wait releases the lock and its notify is not missed.
      pool.returnWorker(this);
      try {
        lock.wait();
      } catch (Exception ex) {
        //被中断时直接返回
      }
    }
  }

  public void wtfStop(){
    stopped=true;
    synchronized (lock) {
      task=null;
      try{
        // The interrupt wakes a waiting worker; waitForWork's catch returns and the loop sees
        // stopped.
        this.interrupt();
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }
  }
  public String getIdentifier(){
    return ___id;
  }
  long idleTime(){
    // Before any task has finished, lastRunTime is 0, so the result is the current epoch time in
    // milliseconds.
    return System.currentTimeMillis()-lastRunTime;
  }
}
