/*
 * Runnable that runs CstsConnection.quoteLoop on the thread started by startThreads.
 */
package unnamed;

class QuoteSendTask implements Runnable
{
   
   private CstsConnection connection;
   
   public QuoteSendTask(CstsConnection o)
   {
      this.connection = o;
   }

   @Override
   public void run()
   {
      connection.quoteLoop();
   }

}
