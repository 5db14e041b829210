/*
 * Thread that starts itself on construction and runs the pool's dispatcher loop.
 */
package unnamed;

class PoolStarterThread extends Thread {
  ThreadPool2 pool;
  public PoolStarterThread(ThreadPool2 pool){
    this.pool=pool;
    this.start();
  }
  public void run(){
    pool.runDispatcher();
  }
}
