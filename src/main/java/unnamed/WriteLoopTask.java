/*
 * Runnable that runs CstsConnection.writeLoop on the thread started by startThreads.
 */
package unnamed;

class WriteLoopTask implements Runnable
{
   
   private CstsConnection connection;
   
   public WriteLoopTask(CstsConnection o)
   {
      this.connection = o;
   }

   @Override
   public void run()
   {
      connection.writeLoop();
   }

}
