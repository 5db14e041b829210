/*
 * Brings the server's services up in a fixed order and takes them down again. startAll loads the
 * configuration, starts file logging at the configured path and initializes the log service, then
 * brings up the remaining three services one after another. Each step is retried every two seconds
 * until it succeeds or the running flag is cleared. stopAll may be called from another thread: it
 * clears the flag, interrupts the thread waiting in startAll and then stops each service.
 */
package allone.QT.v01.DSTS.server;

import javax.servlet.ServletContext;

import unnamed.LogFacade;

public class InitCaptain
{
  /**
   * Volatile so that a stopAll on another thread is seen by the retry loops at their next check.
   */
  private volatile boolean running = true;
  
  private volatile Thread initThread;
  
  public boolean startAll(ServletContext sc)
  {
    this.running = true;
    this.initThread = Thread.currentThread();
    
    System.out.println("DSTS:[init] start config captain");
    // File logging is not started yet, so failures at this step go only to standard output.
    while ((this.running) && (!CaptainRegistry.getConfigCaptain().load(sc)))
    {
      System.out.println("DSTS:[init] init config failed!");
      try
      {
        Thread.sleep(2000L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Only the config step returns early when stopped; the later loops simply exit, and the method
    // ends by returning running, which is then false.
    if (!this.running)
    {
      this.initThread = null;
      return false;
    }
    System.out.println("DSTS:[init] init config succeed!");
    
    System.out.println("[logPath]:" + 
      CaptainRegistry.getConfigCaptain().getLogPath());
    // Needs the loaded config for its path, which is why the config step must come first.
    LogFacade.startFileLoggingDefault(
      CaptainRegistry.getConfigCaptain().getLogPath());
    
    CaptainRegistry.getLogCaptain().initialize();
    
    System.out.println("DSTS:[init] start CADTS captain");
    while ((this.running) && (!CaptainRegistry.getCadtsCaptain().reload()))
    {
      try
      {
        Thread.sleep(2000L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      System.out.println("DSTS:[init] init CADTS failed");
    }
    System.out.println("DSTS:[init] init CADTS succeed!");
    
    System.out.println("DSTS:[init] start doc captain");
    while ((this.running) && (!CaptainRegistry.getDocCaptain().start()))
    {
      try
      {
        Thread.sleep(2000L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      System.out.println("DSTS:[init] init doc failed");
    }
    System.out.println("DSTS:[init] init doc succeed!");
    
    System.out.println("DSTS:[init] start net captain");
    while ((this.running) && (!CaptainRegistry.getNetCaptain().start()))
    {
      try
      {
        Thread.sleep(2000L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      System.out.println("DSTS:[init] init net failed");
    }
    System.out.println("DSTS:[init] init net succeed!");
    
    // Cleared so that a stopAll after startup has finished does not interrupt this thread.
    this.initThread = null;
    return this.running;
  }
  
  public void stopAll()
  {
    // The flag is cleared before the interrupt, so the loop woken from its sleep sees false and
    // exits instead of retrying.
    this.running = false;
    try
    {
      Thread t = this.initThread;
      if (t != null) {
        t.interrupt();
      }
    }
    catch (Exception e) {}
    CaptainRegistry.getConfigCaptain().reset();
    CaptainRegistry.getNetCaptain().shutdown();
    CaptainRegistry.getDocCaptain().stop();
    CaptainRegistry.getCadtsCaptain().disconnect();
    
    LogFacade.shutdown();
  }
}
