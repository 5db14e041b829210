/*
 * Decouples callers from a slow sink. Each LogSink call is wrapped in a LogEntry and pushed onto a
 * shared list under that list's lock, and a background thread started by the constructor drains
 * the list and replays each entry on the wrapped sink. Entries are added at the head and taken
 * from the tail, so they leave in arrival order. close sets the stop flag, waits for the worker to
 * empty the list, then closes the wrapped sink.
 */
package unnamed;

import java.util.LinkedList;

public class AsyncLogger implements LogSink,Runnable {

  volatile boolean stopped;
  Thread worker;
  LinkedList queue=new LinkedList();
  LogSink target=null;

  /**
   * target is assigned before the thread starts, so run never sees it null.
   */
  public AsyncLogger(LogSink sink){
    this.target=sink;
    Thread t=new Thread(this);
    worker=t;
    stopped=false;
    t.start();

  }
  public void info(String info) {
    LogEntry e=new LogEntry();
    e.payload=info;
    e.kind=1;
    enqueue(e);
  }

  public void warn(String warning){
    LogEntry e=new LogEntry();
    e.payload=warning;
    e.kind=2;
    enqueue(e);
  }

  public void error(Exception a){
    LogEntry e=new LogEntry();
    e.payload=a;
    e.kind=3;
    enqueue(e);
  }
  public void record(String id, Object ip, Object op, boolean success){
    LogEntry e=new LogEntry();
    e.payload=id;
    e.first=ip;
    e.second=op;
    // Success and failure records use separate kinds, 4 and 5, so dispatch can pass the flag back
    // unchanged.
    e.kind=success?4:5;
    enqueue(e);
  }
  public void close(){
    stopped=true;
    if(Thread.currentThread()!=worker){
      try {
        worker.join();
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt();
      }
    }
    target.close();
  }
  public void run(){
    while(true){
      // The flag is read before polling, so the loop exits only after a stop was seen and the list
      // was then found empty; entries queued before close still get written.
      boolean done=stopped;
      LogEntry e=null;
      synchronized (queue) {
        if(!queue.isEmpty()){
          e=(LogEntry) queue.removeLast();
        }
      }
      if(e==null){
        if(done){
          break;
        }
        try {
          // When the list is empty it is polled every 500 ms, and an interrupt just ends the sleep
          // early.
          Thread.sleep(500);
        } catch (InterruptedException e1) {
        }
        continue;
      }
      try{
        dispatch(e);
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }
  }
  private void dispatch(LogEntry e)
  {
    switch(e.kind){
      case 1:{
        target.info((String)e.payload);
        break;
      }
      case 2:{
        target.warn((String)e.payload);
        break;
      }
      case 3:{
        target.error((Exception)e.payload);
        break;
      }
      case 4:{
        target.record(e.payload.toString(), e.first, e.second, true);
        break;
      }
      case 5:{
        target.record(e.payload.toString(), e.first, e.second, false);
        break;
      }
    }
  }
  private void enqueue(LogEntry e){
    synchronized (queue) {
      int q=queue.size();
      // Past 200 pending entries the backlog is dropped and replaced by one warning. The warning
      // is added first, so it is dispatched before the new entry e.
      if(q>200){	//积压过多时清空队列,并记录一条警告
        int j=queue.size();
        queue.clear();
        LogEntry newEntry=new LogEntry();
        StringBuilder sb=new StringBuilder();
        sb.append("Log Err:");sb.append("\r\n");
        sb.append("Writing log file blocked!");
        sb.append("Remove "+j+" logs");
        newEntry.payload=sb.toString();
        newEntry.kind=2;
        queue.addFirst(newEntry);
      }
      queue.addFirst(e);
    }
  }

}
