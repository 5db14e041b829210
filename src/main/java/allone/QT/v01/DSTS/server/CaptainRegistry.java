/*
 * Holds one shared instance each of six service objects in static fields and hands them out
 * through static getters. InitCaptain starts and stops its services through these getters, so
 * startup and shutdown act on the same instances.
 */
package allone.QT.v01.DSTS.server;

import unnamed.ConnectionRegistry;
import unnamed.MessageRouter;
import unnamed.MonitorConfig;
import unnamed.ServerHandler;
import unnamed.SessionCache;
import unnamed.TradeDispatcher;

public class CaptainRegistry
{
  /**
   * Each field is created in a static initializer when the class loads and is never reassigned, so
   * no getter returns null and a stopped service is still the same object.
   */
  private static MonitorConfig configCaptain = 
    new MonitorConfig();
  private static ServerHandler cadtsCaptain = 
    new ServerHandler();
  private static SessionCache docCaptain = 
    new SessionCache();
  private static MessageRouter dataCaptain = 
    new MessageRouter();
  private static TradeDispatcher logCaptain = 
    new TradeDispatcher();
  private static ConnectionRegistry netCaptain = 
    new ConnectionRegistry();
  
  public static ConnectionRegistry getNetCaptain()
  {
    return netCaptain;
  }
  
  public static MessageRouter getDataCaptain()
  {
    return dataCaptain;
  }
  
  public static TradeDispatcher getLogCaptain()
  {
    return logCaptain;
  }
  
  public static MonitorConfig getConfigCaptain()
  {
    return configCaptain;
  }
  
  public static ServerHandler getCadtsCaptain()
  {
    return cadtsCaptain;
  }
  
  public static SessionCache getDocCaptain()
  {
    return docCaptain;
  }
}
