package allone.QT.v01.DSTS.server;

import unnamed.CadtsCaptain;
import unnamed.ConfigCaptain;
import unnamed.DataCaptain;
import unnamed.DocCaptain;
import unnamed.LogCaptain;
import unnamed.NetCaptain;

/**
 * Process-wide captains, each created once when this class loads; InitCaptain starts and stops
 * them all through these getters.
 */
public class CaptainRegistry
{
  private static ConfigCaptain configCaptain = 
    new ConfigCaptain();
  private static CadtsCaptain cadtsCaptain = 
    new CadtsCaptain();
  private static DocCaptain docCaptain = 
    new DocCaptain();
  private static DataCaptain dataCaptain = 
    new DataCaptain();
  private static LogCaptain logCaptain = 
    new LogCaptain();
  private static NetCaptain netCaptain = 
    new NetCaptain();
  
  public static NetCaptain getNetCaptain()
  {
    return netCaptain;
  }
  
  public static DataCaptain getDataCaptain()
  {
    return dataCaptain;
  }
  
  public static LogCaptain getLogCaptain()
  {
    return logCaptain;
  }
  
  public static ConfigCaptain getConfigCaptain()
  {
    return configCaptain;
  }
  
  public static CadtsCaptain getCadtsCaptain()
  {
    return cadtsCaptain;
  }
  
  public static DocCaptain getDocCaptain()
  {
    return docCaptain;
  }
}
