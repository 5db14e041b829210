/*
 * Runnable that runs CstsConnection.readLoop on the thread started by startThreads, until closed.
 */
package unnamed;

/**
 * 简单的读取连接的Runnable接口类：
 */
class ReadLoopTask implements Runnable
{
   
   private CstsConnection connection;
   
   public ReadLoopTask(CstsConnection o)
   {
      this.connection = o;
   }

   @Override
   public void run()
   {
      connection.readLoop();
   }

}
