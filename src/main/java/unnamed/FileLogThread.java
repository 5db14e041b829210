/*
 * Thread that runs FileLogger2's queue-draining loop until logging is disabled.
 */
package unnamed;

final class FileLogThread extends Thread
{
   @Override
   public void run()
   {
      FileLogger2.runWriter();
   }
};
